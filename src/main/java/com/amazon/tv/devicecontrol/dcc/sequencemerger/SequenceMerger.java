/*
 * Contract for combining a left and a right command sequence into one resulting list.
 */
package com.amazon.tv.devicecontrol.dcc.sequencemerger;

import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;

import java.util.List;

public interface SequenceMerger {
    List<DccCommandWrap> merge(List<DccCommandWrap> lSeq, List<DccCommandWrap> rSeq);
}
