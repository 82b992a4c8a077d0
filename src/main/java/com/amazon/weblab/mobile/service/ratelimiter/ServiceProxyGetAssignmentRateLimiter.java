/*
 * Wraps another IServiceProxy and gates each treatment-assignment call through a current rate
 * policy. A call is checked against that policy; if allowed, it is forwarded, and the outcome is
 * recorded in a shared request history. The first policy in priority order that applies to that
 * history then becomes the current one. The public method is synchronized, so the check, the call,
 * the history update and the policy switch happen as one step per instance.
 */
package com.amazon.weblab.mobile.service.ratelimiter;

import android.os.SystemClock;
import android.util.Log;

import com.amazon.weblab.mobile.MobileWeblabMetricNames;
import com.amazon.weblab.mobile.metrics.MobileWeblabMetricTask;
import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.service.IServiceProxy;
import com.amazon.weblab.mobile.service.InternalServerErrorException;
import com.amazon.weblab.mobile.service.MobileWeblabGetTreatmentAssignmentResponse;
import com.amazon.weblab.mobile.service.ServiceCallStatus;
import com.amazon.weblab.mobile.service.ThrottledServiceCallException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ServiceProxyGetAssignmentRateLimiter implements IServiceProxy {

    /**
     * Sized to the largest historySizeRequired among the policies; for example policies needing 3
     * and 5 entries give a history of 5.
     */
    protected RequestHistory mGetTreatmentAssignmentHistoryEntries;
    private final IServiceProxy mServiceProxy;
    /**
     * Priority order matters: updateRateLimitPolicy picks the first applicable entry, and the
     * catch-all policy is always appended last.
     */
    private final List<RequestRatePolicy> mRequestRatePolicies = new ArrayList<>();
    /**
     * Starts as the catch-all policy, so the first request is always allowed.
     */
    private RequestRatePolicy mCurrentPolicy;
    private final String mClientIdentifier;

    /**
     * Policies must be added before the history is sized, because initializeHistoryEntries reads
     * mRequestRatePolicies.
     */
    ServiceProxyGetAssignmentRateLimiter(final IServiceProxy serviceProxy,
                                         final List<RequestRatePolicy> inputRequestRatePolicies,
                                         final String clientIdentifier) {
        mServiceProxy = serviceProxy;
        this.mClientIdentifier = clientIdentifier;
        initializePolicies(inputRequestRatePolicies);
        initializeHistoryEntries();
    }

    /**
     * Exponential backoff is checked before throttling, so it wins when both apply to the same
     * history.
     */
    private static List<RequestRatePolicy> createRatePoliciesOrderedByPriority() {
        List<RequestRatePolicy> requestRatePolicies = new ArrayList<>(2);

        requestRatePolicies.add(new ExponentialBackoffRequestRatePolicy());
        requestRatePolicies.add(new ThrottledRequestRatePolicy());
        return requestRatePolicies;
    }

    public ServiceProxyGetAssignmentRateLimiter(final IServiceProxy serviceProxy,
                                                String clientIdentifier) {
        this(serviceProxy, createRatePoliciesOrderedByPriority(), clientIdentifier);
    }

    @Override
    public synchronized MobileWeblabGetTreatmentAssignmentResponse getTreatmentAssignments(final SessionInfo sessionInfo,
                                                                                           final CustomerInfo customerInfo,
                                                                                           final Collection<String> weblabs)
            throws MobileWeblabException {
        // A rejected request throws before the wrapped proxy is called and leaves no history
        // entry, so the current policy can only change after a forwarded call.
        validateParams(sessionInfo, customerInfo, weblabs);
        evaluateIfRequestIsAllowed(sessionInfo, customerInfo, weblabs);
        return makeRequestAndUpdatePolicy(sessionInfo, customerInfo, weblabs);
    }

    private void initializeHistoryEntries() {
        int maxHistoryEntriesNeeded = 0;

        for (RequestRatePolicy requestRatePolicy : mRequestRatePolicies) {
            maxHistoryEntriesNeeded = Math.max(maxHistoryEntriesNeeded, requestRatePolicy.historySizeRequired());
        }

        mGetTreatmentAssignmentHistoryEntries = new RequestHistory(maxHistoryEntriesNeeded);
    }

    /**
     * Appending an always-applicable policy guarantees that updateRateLimitPolicy selects some
     * policy after every call.
     */
    private void initializePolicies(final List<RequestRatePolicy> requestRatePolicies) {
        mRequestRatePolicies.addAll(requestRatePolicies);
        RequestRatePolicy allowAllRequesRatePolicy = new AllowAllRequestRatePolicy();
        mRequestRatePolicies.add(allowAllRequesRatePolicy);
        mCurrentPolicy = allowAllRequesRatePolicy;
    }

    private void validateParams(final SessionInfo sessionInfo, final CustomerInfo customerInfo,
                                final Collection<String> weblabs) {
        if (sessionInfo == null) {
            throw new IllegalArgumentException("Session can't be null");
        }
        if (customerInfo == null) {
            throw new IllegalArgumentException("Session can't be null");
        }
        if (weblabs == null) {
            throw new IllegalArgumentException("Weblab list can't be null");
        }
    }

    private void evaluateIfRequestIsAllowed(final SessionInfo sessionInfo,
                                            final CustomerInfo customerInfo,
                                            final Collection<String> weblabs)
            throws MobileWeblabException {
        // A rejection logs an error metric and throws MobileWeblabException; an allow logs a
        // metric only when a restrictive policy is current, so ordinary traffic under the
        // catch-all produces no allow metrics.
        if (mCurrentPolicy != null) {
            if (!mCurrentPolicy.allowRequest(sessionInfo, customerInfo, weblabs, mGetTreatmentAssignmentHistoryEntries)) {
                Log.d("MobileWeblabAndroidClient", mCurrentPolicy.getClass().getSimpleName() + " rejected the request");
                String metricName = MobileWeblabMetricNames.policyDeniedRequest(mCurrentPolicy.getClass().getSimpleName());
                MobileWeblabMetricTask.logErrorMetric(metricName, "null", mClientIdentifier);
                throw new MobileWeblabException(mCurrentPolicy.getClass().getSimpleName() + " rejected the request");
            } else if (mCurrentPolicy.getClass() != AllowAllRequestRatePolicy.class) {
                Log.d("MobileWeblabAndroidClient", mCurrentPolicy.getClass().getSimpleName() + " allowed the request");
                MobileWeblabMetricTask.logMetric(MobileWeblabMetricNames.policyAllowRequest(mCurrentPolicy.getClass().getSimpleName()),
                        mClientIdentifier);
            }
        }
    }

    private MobileWeblabGetTreatmentAssignmentResponse makeRequestAndUpdatePolicy(final SessionInfo sessionInfo,
                                                                                  final CustomerInfo customerInfo,
                                                                                  final Collection<String> weblabs)
            throws MobileWeblabException {
        MobileWeblabGetTreatmentAssignmentResponse treatmentAssignments;
        // Starts as ERROR, so any failure other than throttling or an internal server error,
        // including unchecked exceptions, is recorded as ERROR.
        ServiceCallStatus serviceCallStatus = ServiceCallStatus.ERROR;
        try {
            treatmentAssignments = mServiceProxy.getTreatmentAssignments(sessionInfo, customerInfo, weblabs);
            serviceCallStatus = ServiceCallStatus.SUCCESSFUL;
        } catch (ThrottledServiceCallException tscex) {
            serviceCallStatus = ServiceCallStatus.THROTTLED;
            throw tscex;
        } catch (InternalServerErrorException iseex) {
            serviceCallStatus = ServiceCallStatus.INTERNAL_SERVER_ERROR;
            throw iseex;
        } finally {
            mGetTreatmentAssignmentHistoryEntries.addEntry(new GetTreatmentAssignmentEntry(sessionInfo, customerInfo, weblabs, serviceCallStatus,
                    SystemClock.elapsedRealtime()));
            updateRateLimitPolicy();
        }
        return treatmentAssignments;
    }


    /**
     * Walks the policies in priority order and keeps the first whose isPolicyApplicable holds; for
     * example a history ending in throttled calls may select the throttling policy, and once no
     * restrictive policy applies the catch-all is chosen again. The chosen policy is logged as
     * applied after every call, even when it did not change.
     */
    private void updateRateLimitPolicy() {
        for (RequestRatePolicy requestRatePolicy : mRequestRatePolicies) {
            if (requestRatePolicy.isPolicyApplicable(mGetTreatmentAssignmentHistoryEntries)) {
                mCurrentPolicy = requestRatePolicy;
                MobileWeblabMetricTask.logMetric(MobileWeblabMetricNames.policyApplied(mCurrentPolicy.getClass().getSimpleName()), mClientIdentifier);
                Log.d("MobileWeblabAndroidClient", mCurrentPolicy.getClass().getSimpleName() + " policy was applied");
                return;
            }
        }
    }

    /**
     * Catch-all policy that allows every request, always applies, and needs no history, so it
     * never enlarges the history size.
     */
    private static class AllowAllRequestRatePolicy implements RequestRatePolicy {

        @Override
        public boolean allowRequest(SessionInfo sessionInfo,
                                    CustomerInfo customerInfo,
                                    Collection<String> weblabs,
                                    RequestHistory getTreatmentAssignmentHistoryEntries) {
            return true;
        }

        @Override
        public boolean isPolicyApplicable(RequestHistory getTreatmentAssignmentHistoryEntries) {
            return true;
        }

        @Override
        public int historySizeRequired() {
            return 0;
        }
    }
}
