/*
 * Builds the DccCommand objects that make up a command sequence: waits, IR blasts, callbacks, a
 * CEC one-touch-play step and visual on/off markers. Every builder except the wait stores an
 * "affects" extra holding a JSON set with one ALL/N/A TypeIdHolder; the wait stores one only when
 * given a set. The set helpers produce those TypeIdHolder sets, and one shared Gson instance
 * serializes them.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccCommandContextPayload;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccDevice;
import com.amazon.tv.devicecontrolcore.util.sort.TypeIdHolder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DccCommandUtil {

    private static final Gson GSON = new Gson();


    /**
     * Builds a wait step from a duration in milliseconds. The payload carries whole seconds while
     * the extras keep the exact milliseconds: 2500 gives wait_time_s "2" and wait_ms "2500", since
     * the division truncates. When isBlocking is false the fourth constructor argument is 0
     * instead of the duration.
     */
    public static DccCommand createWaitCommand(String tag, long duration, Set<TypeIdHolder> affectedSet, boolean isBlocking) {
        List<DccCommandContextPayload> contextPayloads = new LinkedList<>();

        //Wait command payload
        DccCommandContextPayload waitTimePayLoad = new DccCommandContextPayload();
        waitTimePayLoad.setName("wait_time_s");
        waitTimePayLoad.setValue(Integer.toString((int) (duration / 1000)));

        contextPayloads.add(waitTimePayLoad);

        Map<String, String> contextExtras = new HashMap<>();
        contextExtras.put("wait_ms", Long.toString(duration));
        // A null affectedSet leaves the "affects" key out entirely rather than storing an empty
        // set.
        if (affectedSet != null) {
            contextExtras.put("affects", GSON.toJson(affectedSet));
        }

        // The label is the caller's tag with " wait" appended, so tag "tv" gives "tv wait".
        return new DccCommand(
                2,
                Definitions.DeviceFunction.BLOCK_QUEUE.name(),
                1,
                isBlocking ? duration : 0,
                true,
                1,
                tag + " wait",
                contextExtras,
                contextPayloads);

    }

    /**
     * Builds an IR command named by id. Unlike the other builders it takes its priority from the
     * caller, and it passes a null payload list.
     */
    public static DccCommand createBaseIrBlastCommand(String id, String label, int priority) {
        Map<String, String> contextExtras = new HashMap<>();
        contextExtras.put("affects", GSON.toJson(singleTargetSet("ALL", "N/A")));

        //noinspection UnnecessaryLocalVariable
        DccCommand irCommand = new DccCommand(
                0,
                id,
                1,
                0,
                false,
                priority,
                label,
                contextExtras,
                null);
        return irCommand;
    }
    public static Set<TypeIdHolder> allAffectedTargetSet() {
        return singleTargetSet("ALL", "N/A");
    }
    public static Set<TypeIdHolder> singleTargetSetFor(DccDevice device) {
        // device must be non-null, since its type and id are read directly; the type string comes
        // from TypeResolver rather than being used as stored.
        return singleTargetSet(TypeResolver.getDeviceType(device.getType()), device.getId());
    }
    /**
     * Returns a new mutable HashSet holding exactly one holder, so callers may add further targets
     * to it.
     */
    public static Set<TypeIdHolder> singleTargetSet(String type, String id) {
        Set<TypeIdHolder> affectedSet = new HashSet<>();
        affectedSet.add(new TypeIdHolder(type, id));
        return affectedSet;
    }

    /**
     * Copies the context's id, directive name, namespace and distinguishing hash key into the
     * extras under callback_id, directive_name, directive_namespace and directive_hash; context
     * must be non-null.
     */
    public static DccCommand createCallbackCommand(DccContext context) {
        Map<String, String> contextExtras = new HashMap<>();
        contextExtras.put("affects", GSON.toJson(singleTargetSet("ALL", "N/A")));
        contextExtras.put("callback_id", context.getId());
        contextExtras.put("directive_name", context.getDirectiveName());
        contextExtras.put("directive_namespace", context.getDirectiveNamespace());
        contextExtras.put("directive_hash", context.getDistinguishHashKey());

        return new DccCommand(
                6,
                "N/A",
                1,
                0,
                false,
                1,
                "Callback for created sequence",
                contextExtras,
                null);
    }

    public static DccCommand createOtp() {
        Map<String, String> contextExtras = new HashMap<>();
        contextExtras.put("affects", GSON.toJson(singleTargetSet("ALL", "N/A")));

        return new DccCommand(
                3,
                "CEC_OTP",
                1,
                0,
                false,
                1,
                "Cec One Touch Play function",
                contextExtras,
                null);
    }

    /**
     * One builder covers both markers: visualOn picks both the first constructor argument (4 or 5)
     * and the id VISUAL_ON or VISUAL_OFF, so the two always change together.
     */
    public static DccCommand createVisualCommand(boolean visualOn) {
        Map<String, String> contextExtras = new HashMap<>();
        contextExtras.put("affects", GSON.toJson(singleTargetSet("ALL", "N/A")));

        return new DccCommand(
                visualOn ? 4 : 5,
                visualOn ? "VISUAL_ON" : "VISUAL_OFF",
                1,
                0,
                false,
                1,
                "Visual representation of starting or ending the sequence",
                contextExtras,
                null);
    }

}
