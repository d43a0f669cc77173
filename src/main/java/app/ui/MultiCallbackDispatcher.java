/*
 * One class implementing several callback interfaces. The target field holds the object each
 * callback acts on, and kind chooses the branch where an interface has more than one use. Task
 * continuations either copy a task's outcome into a TaskCompletionSource or, for kind 5, log the
 * enqueued Crashlytics report and delete its file. The b method walks query cursors into the
 * target, and onActivityResult hands a picked Uri to MainActivity's file callback. Each method
 * casts target without checking, so a caller must pair the target's type with the interface and
 * kind it uses.
 */
package app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;

import com.nordadex.and.date.MainActivity;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import r6.d0_2;
import r6.g0_2;

import s2.q_2;

import s5.a0_2;
import s5.l0_2;

public final class MultiCallbackDispatcher implements ActivityResultCallback, q_2.a_2, q5.a_2, Deferred.DeferredHandler, OnCompleteListener, OnSuccessListener, Continuation {
    /**
     * Only then and b read kind; the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;
    public MultiCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        // The task's result is ignored: on completion, success or failure, the Intent held as
        // target goes to g0_2.b.
        g0_2.b((Intent) target);
    }

    @Override
    public void handle(Provider deferred) {
        p5.c_2 crashlytics = (p5.c_2) target;
        Objects.requireNonNull(crashlytics);
        // The debug line appears only when the tag's level allows it; the value is stored either
        // way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Reads the provider's value once it becomes available, casts it to p5.a_2 and stores it
        // through the target's b field with set.
        crashlytics.b.set((p5.a_2) deferred.get());
    }

    @Override
    public Object then(Task task) {
        // Case 5 matches first even though default is written above it. Case 5 returns a Boolean,
        // while the default branch breaks and returns null.
        switch (kind) {
            default:
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                // A failed task must carry an exception; requireNonNull fails fast instead of
                // passing null to the completion source.
                if (task.isSuccessful()) {
                    completionSource.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    completionSource.setException(exception);
                }
                break;
            case 5:
                l0_2 reportQueue = (l0_2) target;
                Objects.requireNonNull(reportQueue);
                boolean reportSent = false;
                if (task.isSuccessful()) {
                    a0_2 enqueuedReport = (a0_2) task.getResult();
                    j5.a_2 logger = j5.a_2.d;
                    // The result's c() goes into the log line, and the File from b() is then
                    // deleted.
                    logger.n("Crashlytics report successfully enqueued to DataTransport: " + enqueuedReport.c());
                    File fileToDelete = enqueuedReport.b();
                    if (fileToDelete.delete()) {
                        logger.n("Deleted report file: " + fileToDelete.getPath());
                    } else {
                        // A failed delete is only logged; the report still counts as sent.
                        logger.y("Crashlytics could not delete report file: " + fileToDelete.getPath(), null);
                    }
                    reportSent = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                // True only when the enqueue task succeeded, whether or not the file was deleted.
                return reportSent;
        }
        return null;
    }

    @Override
    public Object b(Object value) {
        switch (kind) {
            default: {
                Cursor cursor = (Cursor) value;
                // Each row becomes one call, so a row (3, "x") is passed as store.a(3,
                // MAX_RETRIES_REACHED, "x").
                q_2 store = (q_2) target;

                Objects.requireNonNull(store);
                // Column 0 is a count of dropped events and column 1 their source; every row is
                // reported with MAX_RETRIES_REACHED.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String source = cursor.getString(1);
                    store.a(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, source);
                }
                break;
            }
            case 1: {
                // Kind 1 groups rows by the id in column 0, building each entry from columns 1 and
                // 2, so rows (7, "a", "b") and (7, "c", "d") both land in the set stored under 7.
                Map<Long, Set<q_2.b_2>> entriesById = (Map<Long, Set<q_2.b_2>>) target;
                Cursor cursor = (Cursor) value;
                while (cursor.moveToNext()) {
                    long jobId = cursor.getLong(0);
                    Set<q_2.b_2> entries = entriesById.get(jobId);
                    // The set is created the first time an id appears, and later rows with that id
                    // add to it.
                    if (entries == null) {
                        entries = new HashSet<>();
                        entriesById.put(jobId, entries);
                    }
                    q_2.b_2 entry = new q_2.b_2(cursor.getString(1), cursor.getString(2));
                    entries.add(entry);
                }
                break;
            }
        }
        // Both branches put their output into target or report it through the store, so b always
        // returns null.
        return null;
    }

    @Override
    public void f(Bundle bundle) {
        ((o5.a_2) target).a.f(bundle);
    }

    @Override
    public void onSuccess(Object result) {
        // Nothing happens unless the target's g.b() is true and the result's h.a() is non-null.
        if (((FirebaseMessaging) target).g.b()) {
            d0_2 subscriber = (d0_2) result;
            if (subscriber.h.a() != null) {
                boolean syncScheduled;
                // The g flag is read while holding the subscriber's monitor, and g(0L) is called
                // only when that flag was false.
                synchronized (subscriber) {
                    syncScheduled = subscriber.g;
                }

                if (!syncScheduled) {
                    subscriber.g(0L);
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object value) {
        // get uri for files upload callback
        MainActivity mainActivity = (MainActivity) target;
        // Same handling as the Uri branch of ActivityResultHandler: a non-null Uri goes to the
        // callback as one element, a null Uri becomes a null answer.
        Uri uri = (Uri) value;
        if (uri != null) {
            ValueCallback<Uri[]> callback = mainActivity.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(new Uri[] { uri });
            }
            return;
        }
        if (mainActivity.filePathCallback != null) {
            mainActivity.filePathCallback.onReceiveValue(null);
        }
    }

}
