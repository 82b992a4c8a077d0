/*
 * Splits merged commands into power, input, block-queue wait and digit buckets, then flattens them
 * into one timeline: power first, then digits, then inputs, or the block-queue waits when there
 * are no inputs. Wait commands fill gaps, each naming the targets of commands still to come, and a
 * command overlapping the one before is trimmed or dropped. putObject must be called for all
 * commands before unwrapBucket, which returns the timeline as the only element of a list.
 */
package com.amazon.tv.devicecontrolcore.util.sort;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.transform.model.MergeTransformObject;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.ToString;

@ToString
public class BucketHolder {

    /**
     * Holds the four bucket names set in the constructor; every lookup below relies on them being
     * present.
     */
    Map<String, Bucket> bucketMap = new HashMap<>();


    public BucketHolder() {
        bucketMap.put("power", new Bucket());
        bucketMap.put("input", new Bucket());
        bucketMap.put("wait", new Bucket());
        bucketMap.put("digits", new Bucket());
    }

    public void putObject(MergeTransformObject object) {
        // Power names are checked first, so a power command also flagged as input goes to the
        // power bucket; a command matching none of the four kinds is not stored.
        if (object.getCommand().getName().equals(DeviceFunction.POWER_ON.name()) ||
                object.getCommand().getName().equals(DeviceFunction.POWER_OFF.name()) ||
                object.getCommand().getName().equals(DeviceFunction.POWER_TOGGLE.name())) {
            bucketMap.get("power").put(object);
        } else {
            if (object.getCommand().isInput()) {
                bucketMap.get("input").put(object);
            } else {


                if (DeviceFunction.BLOCK_QUEUE.equals(DeviceFunction.getValueForName(object.getCommand().getName()))) {
                    bucketMap.get("wait").put(object);
                } else if (object.getCommand().isDigit()) {
                    bucketMap.get("digits").put(object);
                }
            }
        }
    }

    public List<List<MergeTransformObject>> unwrapBucket() {
        List<MergeTransformObject> list = new LinkedList<>();
        for (Map.Entry<String, Bucket> entry : bucketMap.entrySet()) {
            entry.getValue().sortBucket();
        }

        // Power runs from time 0, so a gap before the first power command becomes a wait; an empty
        // power bucket keeps its end at 0.
        populateFromBucket(list, bucketMap.get("power"), 0, bucketMap.get("digits").isHasData() ? bucketMap.get("digits") : bucketMap.get("input"));
        if (bucketMap.get("digits").isHasData()) {
            if (bucketMap.get("power").getEndsAt() != bucketMap.get("digits").getStartsAt()) {
                Set<TypeIdHolder> holder = new HashSet<>();
                holder.addAll(bucketMap.get("digits").getIncludes());
                holder.addAll(bucketMap.get("input").getIncludes());
                // The gap wait names both digit and input targets, since both still follow.
                list.add(getWait(bucketMap.get("power").getEndsAt(), bucketMap.get("digits").getStartsAt(), holder,"between buckets gap"));
            }
            populateFromBucket(list, bucketMap.get("digits"), bucketMap.get("digits").getStartsAt(), bucketMap.get("input"));
        }
        if (bucketMap.get("input").isHasData()) {
            // Without digits the gap is measured from the power end; with digits, from the digits
            // end, and only when inputs start later.
            if (bucketMap.get("power").getEndsAt() != bucketMap.get("input").getStartsAt() && !bucketMap.get("digits").isHasData()) {
                list.add(getWait(bucketMap.get("power").getEndsAt(), bucketMap.get("input").getStartsAt(), bucketMap.get("input").getIncludes(),"between buckets gap"));
            }
            else if (bucketMap.get("digits").getEndsAt() < bucketMap.get("input").getStartsAt() && bucketMap.get("digits").isHasData()) {
                list.add(getWait(bucketMap.get("digits").getEndsAt(), bucketMap.get("input").getStartsAt(), bucketMap.get("input").getIncludes(),"between buckets gap"));
            }
            populateFromBucket(list, bucketMap.get("input"), bucketMap.get("input").getStartsAt(), null);
        } else if (bucketMap.get("wait").isHasData()) {
            // Block-queue waits are used only when there are no inputs, and chain from the end of
            // the power commands.
            populateFromWaitBucket(list, bucketMap.get("wait"), bucketMap.get("power").getEndsAt(), null);
        }
        List<List<MergeTransformObject>> listOfList = new LinkedList<>();
        listOfList.add(list);
        return listOfList;
    }

    // Fills gaps between commands with waits and trims commands that overlap the previous one.
    private void populateFromBucket(List<MergeTransformObject> list, Bucket bucket, long endsAt, Bucket nextBucket) {
        int i = 0;
        // Example from endsAt 0: commands 100–300, 250–400 and 350–380 give a wait 0–100, the
        // first command, the second trimmed to 300–400, and the third dropped since 400 is not
        // before 380. Trimming changes the command's own start.
        for (MergeTransformObject object : bucket.getObjects()) {
            if (endsAt < object.getStarts()){
                list.add(getWait(endsAt, object.getStarts(), getIncludes(bucket, nextBucket, i),"between command gap"));
            }else if (endsAt > object.getStarts()) {
               object.setStarts(endsAt);
               if (object.getStarts() >= object.getEnds()) {
                   continue;
               }
            }
            endsAt = object.getEnds();
            list.add(object);
            // i counts only commands added and is the start index for the targets named by the
            // next gap wait.
            i++;
        }
    }

    private void populateFromWaitBucket(List<MergeTransformObject> list, Bucket bucket, long endsAt, Bucket nextBucket) {
        // These are ordered by end time, and each yields a wait up to its end instead of being
        // added; power ending 500 and waits ending 800 and 1200 give waits 500–800 and 800–1200.
        bucket.getObjects().sort(new Comparator<MergeTransformObject>() {
            @Override
            public int compare(MergeTransformObject object, MergeTransformObject t1) {
                return (int) (object.getEnds() - t1.getEnds());
            }
        });
        int i = 0;
        for (MergeTransformObject object : bucket.getObjects()) {
            Set<TypeIdHolder> includes = getIncludes(bucket, null, i);
            list.add(getWait(endsAt, object.getEnds(), includes,"power on/off wait : "+extractDeviceTypesOnly(includes)));
            endsAt = object.getEnds();
            i++;
        }
    }

    private String extractDeviceTypesOnly(Set<TypeIdHolder> includes) {
        Set<String> types = new HashSet<>();
        for (TypeIdHolder holder : includes){
            // Keeps only types, so two devices of one type show once; the order follows HashSet
            // iteration.
            types.add(holder.type);
        }
        return types.toString();
    }

    // Collects targets of the bucket's objects from index i on, plus the next bucket's targets.
    private Set<TypeIdHolder> getIncludes(Bucket bucket, Bucket nextBucket, int i) {
        Set<TypeIdHolder> includes = new HashSet<>();
        for (; i < bucket.getObjects().size(); i++) {
            includes.add(new TypeIdHolder(bucket.getObjects().get(i).getTarget().getType(), bucket.getObjects().get(i).getTarget().getId()));
        }

        if (nextBucket != null) {
            includes.addAll(nextBucket.getIncludes());
        }
        return includes;
    }

    private MergeTransformObject getWait(long start, long end, Set<TypeIdHolder> includes,String label) {
        long waitBlock = end - start;
        MergeTransformObject wait = new MergeTransformObject();
        wait.setStarts(start);
        wait.setEnds(end);
        // The value holds the wait's length, which MergeComparator sorts on.
        wait.setValue(waitBlock);
        wait.setTarget(new DccTarget());
        wait.setCommand(DccCommandUtil.createWaitCommand(label, waitBlock, includes,true));
        return wait;
    }
}
