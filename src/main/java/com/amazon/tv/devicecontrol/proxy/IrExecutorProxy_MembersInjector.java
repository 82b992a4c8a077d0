/*
 * Field injectors for IrExecutorProxy. Each method assigns one package-private dependency: the IR
 * executor, the IR storage, the toggle-bit register or the proxy cache. A proxy needs these set
 * before it is used.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IrExecutorProxy_MembersInjector {
  public static void injectIrExecutor(IrExecutorProxy instance, IrExecutor irExecutor) {
    instance.irExecutor = irExecutor;
  }

  public static void injectIrStorage(IrExecutorProxy instance, IrStorageContract irStorage) {
    instance.irStorage = irStorage;
  }

  public static void injectToggleBitRegister(IrExecutorProxy instance,
      ToggleBitRegister toggleBitRegister) {
    instance.toggleBitRegister = toggleBitRegister;
  }

  // IrExecutorProxyCache keeps IR code maps per device ID, held by weak references. It returns a
  // map only when the blast count and code set ID match.
  public static void injectProxyCache(IrExecutorProxy instance, IrExecutorProxyCache proxyCache) {
    instance.proxyCache = proxyCache;
  }
}
