/*
 * Checks MultiCallbackDispatcher, which pairs a target object with an integer and is driven
 * through one callback method per case. The cases covered are task results with 0 or 5, cursor
 * rows with 0 or 1, and a component, bundle, wakeful intent or topics sync check with 0.
 */
package com.nordadex.and.date

import android.content.Intent
import android.database.MatrixCursor
import android.os.Bundle
import app.ui.MultiCallbackDispatcher
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r6.d0_2
import r6.g0_2
import s2.q_2
import s5.a0_2
import s5.l0_2
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MultiCallbackDispatcherTest {
    @Test
    fun taskResultsReachTheHandlerAndEnqueuedReportsLoseTheirFiles() {
        val succeeded = TaskCompletionSource<Any>()
        // With a completion source and 0, then copies the task's result or exception into that
        // source.
        MultiCallbackDispatcher(succeeded, 0).then(Tasks.forResult("done"))
        assertEquals("done", succeeded.task.result)
        val failure = IllegalStateException()
        val failed = TaskCompletionSource<Any>()
        MultiCallbackDispatcher(failed, 0).then(Tasks.forException<Any>(failure))
        assertSame(failure, failed.task.exception)

        val report = File.createTempFile("report", ".json")
        // With the report queue and 5, a successful enqueued report yields true and deletes its
        // file; a failed task yields false.
        assertEquals(true, MultiCallbackDispatcher(l0_2(), 5).then(Tasks.forResult(a0_2("session", report))))
        assertFalse(report.exists())
        assertEquals(false, MultiCallbackDispatcher(l0_2(), 5).then(Tasks.forException<Any>(failure)))
    }

    @Test
    fun cursorRowsAreReportedDroppedOrGroupedById() {
        val store = q_2()
        // With the event store and 0, each row's count is added under its source with reason
        // MAX_RETRIES_REACHED, so 1 + 2 gives 3 for source a.
        MultiCallbackDispatcher(store, 0).b(MatrixCursor(arrayOf("count", "source")).apply {
            addRow(arrayOf(1, "a"))
            addRow(arrayOf(2, "a"))
        })
        assertEquals(mapOf("a/MAX_RETRIES_REACHED" to 3), store.dropped)

        val groups = HashMap<Long, Set<q_2.b_2>>()
        // With a map and 1, rows are grouped by id into sets of (key, value) pairs, so the
        // duplicate row for id 1 collapses to one entry.
        MultiCallbackDispatcher(groups, 1).b(MatrixCursor(arrayOf("id", "key", "value")).apply {
            addRow(arrayOf(1L, "k", "v"))
            addRow(arrayOf(1L, "k", "v"))
            addRow(arrayOf(2L, "x", "y"))
        })
        assertEquals(mapOf(1L to setOf(q_2.b_2("k", "v")), 2L to setOf(q_2.b_2("x", "y"))), groups)
    }

    @Test
    fun componentsBundlesAndWakefulIntentsAreHandedOn() {
        val crashlytics = p5.c_2()
        val component = object : p5.a_2 {}
        // handle stores the supplied component in the crash reporter's reference b.
        MultiCallbackDispatcher(crashlytics, 0).handle { component }
        assertSame(component, crashlytics.b.get())

        val received = mutableListOf<Bundle>()
        val bundle = Bundle()
        // f passes the bundle on unchanged to the holder's listener.
        MultiCallbackDispatcher(o5.a_2 { received += it }, 0).f(bundle)
        assertEquals(listOf(bundle), received)

        val intent = Intent("wakeful")
        // A completed task hands the intent to g0_2.b, which records it in completed.
        MultiCallbackDispatcher(intent, 0).onComplete(Tasks.forResult(null))
        assertTrue(intent in g0_2.completed)
    }

    @Test
    fun topicsSyncIsScheduledOnlyWithAutoInitAPendingOperationAndNoneScheduled() {
        // A sync is scheduled only when auto-init is on and the store has a pending operation, and
        // then with delay 0. The first schedule sets g, so a later call leaves the manually set
        // delay of 30 untouched.
        val pending = d0_2 { "subscribe news" }
        MultiCallbackDispatcher(FirebaseMessaging(false), 0).onSuccess(pending)
        assertFalse(pending.g)
        val empty = d0_2 { null }
        MultiCallbackDispatcher(FirebaseMessaging(true), 0).onSuccess(empty)
        assertFalse(empty.g)
        MultiCallbackDispatcher(FirebaseMessaging(true), 0).onSuccess(pending)
        assertEquals(0L, pending.syncDelay)
        pending.syncDelay = 30
        MultiCallbackDispatcher(FirebaseMessaging(true), 0).onSuccess(pending)
        assertEquals(30L, pending.syncDelay)
    }
}
