/*
 * Routes one named message with JSON data through the handlers in array order. It parses the data
 * once, then runs each handler's OooO0OO on that handler's own executor, blocking until it
 * answers. Routing stops at the first handler that returns true.
 */
package com.google.android.gms.internal.consent_sdk;

import android.text.TextUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Passes a message from a form to each handler in turn until one handles it. */
public final class zzc implements Runnable {
  public final String OooOo;
  public final String OooOoO0;
  public final zzd[] OooOoO;

  public zzc(final String name, final String jsonData, final zzd[] handlers) {
    this.OooOo = name;
    this.OooOoO0 = jsonData;
    this.OooOoO = handlers;
  }

  @Override
  public final void run() {
    final String name = this.OooOo;
    // A null or empty name drops the message before any handler runs.
    if (TextUtils.isEmpty(name)) {
      return;
    }
    final String jsonData = this.OooOoO0;
    // Handlers receive the name lowercased with the default locale.
    final String lowercaseName = name.toLowerCase();

    final JSONObject obj;
    // Empty data becomes an empty object; malformed JSON drops the whole message silently.
    if (TextUtils.isEmpty(jsonData)) {
      obj = new JSONObject();
    } else {
      try {
        obj = new JSONObject(jsonData);
      } catch (JSONException e) {
        return;
      }
    }
    final zzd[] handlers = this.OooOoO;
    obj.toString();
    for (zzd handler : handlers) {
      final FutureTask<Boolean> task =
          new FutureTask<>(() -> handler.OooO0OO(lowercaseName, obj));
      handler.zza().execute(task);
      try {
        // For handlers a, b and c, if b returns true then c never sees the message.
        if (task.get()) {
          break;
        }
      } catch (ExecutionException e) {
        // A handler that throws, or an interrupted wait, counts as not handled, and the next
        // handler is tried.
        e.getCause();
      } catch (InterruptedException e) {
      }
    }
  }
}
