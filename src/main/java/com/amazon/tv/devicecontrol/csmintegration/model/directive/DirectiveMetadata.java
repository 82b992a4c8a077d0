/*
 * Lombok builder bean holding a directive's name, namespace and sequence id as plain mutable
 * strings.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Setter
@Getter
public class DirectiveMetadata {
    String name;
    String namespace;
    String sequenceId;
}
