package com.nordadex.and.date

import android.content.Intent
import android.database.MatrixCursor
import android.os.Bundle
import app.ui.MultiCallbackDispatcher
import b4.g_2
import b4.h_2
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
        val handler = h_2()
        MultiCallbackDispatcher(handler, 0).e(g_2("done", null))
        assertEquals("done", handler.a.i())
        val failure = IllegalStateException()
        MultiCallbackDispatcher(handler, 0).e(g_2(null, failure))
        assertSame(failure, handler.a.h())

        val report = File.createTempFile("report", ".json")
        assertEquals(true, MultiCallbackDispatcher(l0_2(), 5).e(g_2(a0_2("session", report), null)))
        assertFalse(report.exists())
        assertEquals(false, MultiCallbackDispatcher(l0_2(), 5).e(g_2(null, failure)))
    }

    @Test
    fun cursorRowsAreReportedDroppedOrGroupedById() {
        val store = q_2()
        MultiCallbackDispatcher(store, 0).b(MatrixCursor(arrayOf("count", "source")).apply {
            addRow(arrayOf(1, "a"))
            addRow(arrayOf(2, "a"))
        })
        assertEquals(mapOf("a/MAX_RETRIES_REACHED" to 3), store.dropped)

        val groups = HashMap<Long, Set<q_2.b_2>>()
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
        MultiCallbackDispatcher(crashlytics, 0).c { component }
        assertSame(component, crashlytics.b.get())

        val received = mutableListOf<Bundle>()
        val bundle = Bundle()
        MultiCallbackDispatcher(o5.a_2 { received += it }, 0).f(bundle)
        assertEquals(listOf(bundle), received)

        val intent = Intent("wakeful")
        MultiCallbackDispatcher(intent, 0).a(g_2(null, null))
        assertTrue(intent in g0_2.completed)
    }

    @Test
    fun topicsSyncIsScheduledOnlyWithAutoInitAPendingOperationAndNoneScheduled() {
        val pending = d0_2 { "subscribe news" }
        MultiCallbackDispatcher(FirebaseMessaging(false), 0).n(pending)
        assertFalse(pending.g)
        val empty = d0_2 { null }
        MultiCallbackDispatcher(FirebaseMessaging(true), 0).n(empty)
        assertFalse(empty.g)
        MultiCallbackDispatcher(FirebaseMessaging(true), 0).n(pending)
        assertEquals(0L, pending.syncDelay)
        pending.syncDelay = 30
        MultiCallbackDispatcher(FirebaseMessaging(true), 0).n(pending)
        assertEquals(30L, pending.syncDelay)
    }
}
