/*
 * Lombok builder bean that pairs a directive with its metadata, both settable after it is built.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Setter
@Getter
public class DirectiveData {
    Directive directive;
    DirectiveMetadata directiveMetadata;
}
