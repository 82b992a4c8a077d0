/*
 * Routes test intents to an AustinDirector when their action equals one of three Command strings.
 * A caller can ask isHandled first, then process reads the extras and dispatches: SEND_CMD_REQUEST
 * packs an int array extra into bytes and sends it, PING forwards an id, and RESTORE restores the
 * first listed pair id. The director passed at construction is the only state, and every command
 * acts through it.
 */
package com.amazon.tv.devicecontrol.test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinProtocolReturnCode;
import com.amazon.tv.devicecontrol.util.Logger;

import java.nio.ByteBuffer;
import java.util.List;

public class AustinTester {

  private static final String TAG = "AustinTester";

  private static final String EXTRA_ID_NAME = "id";

  private static final String EXTRA_PAYLOAD_NAME = "payload";

  enum Command {
    SEND_CMD_REQUEST,
    PING,
    RESTORE;

    @Override
    public String toString() {
      // Each action string is this fixed prefix plus the constant name, so PING becomes
      // com.amazon.tv.devicecontrol.austin.test.PING; isHandled and process both match against it.
      return "com.amazon.tv.devicecontrol.austin.test." + this.name();
    }
  }

  AustinDirector austinDirector;

  AustinTester(AustinDirector austinDirector) {
    this.austinDirector = austinDirector;
  }

  static boolean isHandled(Intent intent) {
    for (Command command : Command.values()) {
      if (command.toString().equals(intent.getAction())) {
        return true;
      }
    }

    Logger.d(TAG, "Unrecognized action: + " + intent.getAction());

    return false;
  }

  /**
   * Returns null when the intent has no extras, when the key is absent, or when the value is not
   * of the requested type, because the cast failure is caught.
   */
  private <T> T getExtra(Intent intent, String name, Class<T> type) {
    Bundle extras = intent.getExtras();
    if (extras == null) {
      return null;
    }

    Object value = extras.get(name);
    try {
      return type.cast(value);
    } catch (ClassCastException e) {
      return null;
    }
  }

  void process(Intent intent) {
    Logger.d(TAG, "Processing message: " + intent.getAction());

    if (Command.SEND_CMD_REQUEST.toString().equals(intent.getAction())) {
      int[] messageParts = getExtra(intent, EXTRA_PAYLOAD_NAME, int[].class);
      if (messageParts == null) {
        Logger.w(
            TAG, "Invalid extra for intent " + intent.getAction() + ": expected int array.");
        return;
      }

      sendCmdRequest(messageParts);

    } else if (Command.PING.toString().equals(intent.getAction())) {
      // A missing id extra falls back to 0.
      int id = intent.getIntExtra(EXTRA_ID_NAME, /* defaultValue= */ 0);

      ping(id);

    } else if (Command.RESTORE.toString().equals(intent.getAction())) {
      restore();
    }
  }

  @SuppressLint("InlinedApi")
  void sendCmdRequest(int[] messageParts) {
    // Each int takes four bytes, so three ints give a 12-byte payload; ByteBuffer is big-endian by
    // default, so int 1 becomes bytes 0,0,0,1.
    ByteBuffer buffer = ByteBuffer.allocate(messageParts.length * Integer.BYTES);
    // The int view writes into the same backing array, which array() then returns.
    buffer.asIntBuffer().put(messageParts);
    byte[] payload = buffer.array();

    AustinProtocolReturnCode returnCode = austinDirector.sendRequest(payload);

    if (returnCode == AustinProtocolReturnCode.IR_ERR_OK) {
      Logger.i(TAG, "Austin payload was sent successfully");
    } else {
      Logger.i(TAG, "Austin payload send failed: " + returnCode);
    }
  }

  void ping(int id) {
    austinDirector.ping(id);
  }

  private void restore() {
    List<Integer> pairIds = austinDirector.getPairIds();
    // With no pairs nothing is restored, and otherwise only the first id in the list is used.
    if (pairIds.isEmpty()) {
      return;
    }

    Integer pairId = austinDirector.getPairIds().get(0);
    austinDirector.restore(pairId);
  }
}
