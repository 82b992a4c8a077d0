/*
 * Selects the OperationHandler that should process an incoming Operation. The constructor fixes an
 * ordered list of candidate handlers for each known OperationType. getOperationHandler looks up
 * the list for the operation's type and returns the first candidate whose canHandle accepts the
 * operation. A type with no entry falls back to a one-element list holding the non-recognized
 * handler. When no candidate accepts, a fail-safe counter is recorded and that same handler is
 * returned, so a caller never gets null back from a lookup.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

public class OperationHandlerFactory {

  private static final String TAG = "OperationHandlerFactory";
  /**
   * Fixed at construction. The order of each list is its priority order, because the lookup stops
   * at the first handler that accepts.
   */
  private final Map<OperationType, List<OperationHandler>> operationHandlersMap;
  private final NonRecognizedOperationHandler nonRecognizedOperationHandler;
  private final IMetricsReporter metricsReporter;

  public OperationHandlerFactory(final NonRecognizedOperationHandler nonRecognizedOperationHandler,
                                 final DuplicateOperationHandler duplicateOperationHandler,
                                 final NonEnabledMarketHandler nonEnabledMarketHandler,
                                 final NonDiscreteInputDeviceHandler nonDiscreteInputDeviceHandler,
                                 final PfAutomaticShortcutOperationHandler pfAutomaticShortcutOperationHandler,
                                 final XboxNotifyOperationHandler xboxNotifyOperationHandler,
                                 final ApplianceAlreadyOnboardedOperationHandler applianceAlreadyOnboardedOperationHandler,
                                 final SyncUserDataOperationHandler syncUserDataOperationHandler,
                                 final IMetricsReporter metricsReporter) {
    // For XBOX_NOTIFY, the duplicate and already-onboarded checks are tried before the market,
    // input-device, automatic-shortcut and plain notify handlers, so they claim an operation
    // first. xboxNotifyOperationHandler is the last resort. ImmutableMap.of rejects duplicate
    // keys, so each type can map to only one list.
    this.operationHandlersMap = ImmutableMap.of(OperationType.XBOX_NOTIFY, ImmutableList.of(
        duplicateOperationHandler,
        applianceAlreadyOnboardedOperationHandler,
        nonEnabledMarketHandler,
        nonDiscreteInputDeviceHandler,
        pfAutomaticShortcutOperationHandler,
        xboxNotifyOperationHandler),
        OperationType.SYNC_USER_DATA, ImmutableList.of(syncUserDataOperationHandler),
        OperationType.NOT_RECOGNIZED, ImmutableList.of(nonRecognizedOperationHandler));
    this.nonRecognizedOperationHandler = nonRecognizedOperationHandler;
    this.metricsReporter = metricsReporter;
  }

  public OperationHandler getOperationHandler(final Operation operation) {
    // The operation's type decides the candidate list. An unmapped type yields a list whose single
    // entry is nonRecognizedOperationHandler.
    final List<OperationHandler> operationHandlersFound = getOperationHandlersOrDefault(operation.getOperationType(), nonRecognizedOperationHandler);
    for (final OperationHandler operationHandler : operationHandlersFound) {
      if (operationHandler.canHandle(operation)) {
        return operationHandler;
      }
    }

    // Reached only when every candidate refused. For example, an XBOX_NOTIFY operation rejected by
    // all six of its handlers ends here and is handed to the non-recognized handler.
    metricsReporter.recordCounterMetric(Metrics.Notification.DEFAULT_FAIL_SAFE_HANDLER_SELECTED);
    return nonRecognizedOperationHandler;
  }

  /**
   * Returns the configured list for the type, or a new single-element list of defaultValue when
   * the map has no entry.
   */
  private List<OperationHandler> getOperationHandlersOrDefault(final OperationType operationType, final OperationHandler defaultValue) {
    List<OperationHandler> operationHandlers = operationHandlersMap.get(operationType);
    if (operationHandlers == null) {
      operationHandlers = ImmutableList.of(defaultValue); // ensures this list cannot be updated
    }
    return operationHandlers;
  }

}
