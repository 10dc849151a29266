/*
 * Adapts the app's coroutine launchers to the Executor interface. Code that takes an Executor can
 * then run each submitted Runnable inside a coroutine on AppScope.scope, and the mode fixed at
 * construction picks the launcher.
 */
package app.profile;

import app.coroutine.AppScope;
import app.coroutine.CoroutineExtKt;

import c9.i_2;

import com.prirazo.john.base.room.robot.RunnableSuspendFunction;
import com.prirazo.john.base.room.search.RunnableCoroutine;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task in a coroutine on the app scope;
 * the mode selects how the coroutine is launched.
 */
public final class ExecutorDispatcher implements Executor {

    public final int mode;

    public ExecutorDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable command) {
        // Mode 0 uses launchSafety, and every other value, not only 1, falls through to i_2.b.
        // Both branches wrap the command and pass null and 3 unchanged.
        switch (mode) {
            case 0:
                CoroutineExtKt.launchSafety(
                    AppScope.scope,
                    null,
                    new RunnableSuspendFunction(command, null),
                    3
                );
                break;
            default:
                i_2.b(
                    AppScope.scope,
                    null,
                    null,
                    new RunnableCoroutine(command, null),
                    3
                );
                break;
        }
    }
}
