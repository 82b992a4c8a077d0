/*
 * Uses MatrixMock as the matrix plugin, adding no behaviour of its own.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrolcore.util.mock.MatrixMock;

public class DccMatrixPluginImpl extends MatrixMock {
}
