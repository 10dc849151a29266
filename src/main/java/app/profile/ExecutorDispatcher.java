/*
 * Adapts the app's coroutine launchers to the Executor interface. Code that takes an Executor can
 * then run each submitted Runnable inside a coroutine on AppScope.scope, and the mode fixed at
 * construction picks the launcher.
 */
package app.profile;

import app.coroutine.AppScope;
import app.coroutine.CoroutineExtKtKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Mode 0 uses launchSafety, and every other value, not only 1, falls through to a plain
        // launch. Both branches run the command inside a coroutine of the app scope.
        switch (mode) {
            case 0:
                CoroutineExtKtKt.launchSafety(
                    AppScope.INSTANCE.getScope(),
                    EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> { command.run(); return Unit.INSTANCE; }
                );
                break;
            default:
                BuildersKt.launch(
                    AppScope.INSTANCE.getScope(),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> { command.run(); return Unit.INSTANCE; }
                );
                break;
        }
    }
}
