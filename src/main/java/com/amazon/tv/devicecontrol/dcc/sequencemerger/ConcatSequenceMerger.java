/*
 * Merges two command sequences by concatenation: the commands of the left list in their order,
 * then those of the right list, in a new list sized for both.
 */
package com.amazon.tv.devicecontrol.dcc.sequencemerger;

import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;

import java.util.ArrayList;
import java.util.List;

public class ConcatSequenceMerger implements SequenceMerger {

    @Override
    public List<DccCommandWrap>  merge(List<DccCommandWrap> lSeq, List<DccCommandWrap> rSeq) {
        List<DccCommandWrap> resultList = new ArrayList<>(lSeq.size() + rSeq.size());
        resultList.addAll(lSeq);
        resultList.addAll(rSeq);
        return resultList;
    }
}
