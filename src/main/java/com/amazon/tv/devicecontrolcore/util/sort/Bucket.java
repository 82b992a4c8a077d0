/*
 * Collects merged commands of one kind while tracking the earliest start, the latest end and the
 * distinct target type/id pairs they cover; BucketHolder fills buckets with put, then calls
 * sortBucket before reading them in start order.
 */
package com.amazon.tv.devicecontrolcore.util.sort;

import com.amazon.tv.devicecontrolcore.transform.model.MergeTransformObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class Bucket {

    private List<MergeTransformObject> objects = new LinkedList<>();
    private long startsAt;
    private long endsAt;
    private Set<TypeIdHolder> includes = new HashSet<>();
    private boolean hasData;


    void put(MergeTransformObject object) {
        // The first object sets the start; otherwise the initial 0 would stay the minimum for any
        // positive start.
        if (objects.isEmpty()) {
            startsAt = object.getStarts();
        }
        objects.add(object);
        if (startsAt > object.getStarts()) {
            startsAt = object.getStarts();
        }
        if (endsAt < object.getEnds()) {
            endsAt = object.getEnds();
        }
        includes.add(new TypeIdHolder(object.getTarget().getType(), object.getTarget().getId()));
        hasData = true;
    }


    void sortBucket() {
        objects.sort(new Comparator<MergeTransformObject>() {
            @Override
            public int compare(MergeTransformObject object, MergeTransformObject t1) {
                // Ascending by start time.
                return (int) (object.getStarts() - t1.getStarts());
            }
        });
    }
}
