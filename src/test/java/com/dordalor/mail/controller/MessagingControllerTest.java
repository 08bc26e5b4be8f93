package com.dordalor.mail.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dordalor.mail.K9;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MessagingControllerTest extends ControllerTestCase {
    @Test
    public void hostStartsK9AndItsControllerRunsWaitingCommandsBeforeBackgroundOnes() throws Exception {
        assertTrue(context instanceof K9);
        assertSame(controller, MessagingController.getInstance(context));
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch release = blockWorker();
        controller.putBackground("first", null, () -> order.add("background 1"));
        controller.putBackground("second", null, () -> order.add("background 2"));
        controller.put("screen", null, () -> order.add("waited on"));
        release.countDown();
        drain();
        assertEquals(List.of("waited on", "background 1", "background 2"), order);
    }

    @Test
    public void commandThatFindsTheAccountUnavailableRunsAgainAndTheWorkerGoesOn() throws Exception {
        MessagingController.retryDelayMillis = 100;
        AtomicInteger runs = new AtomicInteger();
        CountDownLatch ranAgain = new CountDownLatch(1);
        controller.putBackground("flaky", null, () -> {
            if (runs.incrementAndGet() == 1) {
                throw new UnavailableAccountException();
            }
            ranAgain.countDown();
        });
        controller.putBackground("failing", null, () -> {
            throw new IllegalStateException("a broken command");
        });
        drain();
        assertTrue(ranAgain.await(10, TimeUnit.SECONDS));
        assertEquals(2, runs.get());
    }
}
