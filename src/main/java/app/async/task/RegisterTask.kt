package app.async.task

import android.text.TextUtils
import app.mine.SubMonthFragment
import app.async.task.b_2
import app.async.task.f
import app.async.task.h_2
import d6.c_2
import java.io.IOException

class RegisterTask(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when(type) {
            0 -> {

                val client = this.target as f

                // Read the stored entry under the in-process lock and the cross-process lock
                val entry =
                    synchronized(f.m) {
                        client.a.a()
                        val cpl = b_2.a(client.a.a)
                        try {
                            client.c.c()
                        } finally {
                            cpl?.b()
                        }
                    }

                val registerEntry : d6.a_2
                try {
                    if (entry.f() == c_2.a_2.REGISTER_ERROR || entry.f() == c_2.a_2.UNREGISTERED) {
                        registerEntry = client.f(entry)
                    } else {
                        val isSuccess = client.d.a(entry)
                        if (!isSuccess) {
                            return
                        }
                        registerEntry =  client.c(entry)
                    }
                } catch (e: h_2) {
                    client.g(e)
                    return
                }

                synchronized(f.m) {
                    client.a.a()
                    val cpl = b_2.a(client.a.a)
                    try {
                        client.c.b(registerEntry)
                    } finally {
                        cpl?.b()
                    }
                }

                synchronized(client) {
                    if (client.k.size != 0 && !TextUtils.equals(entry.b, registerEntry.b)) {
                        val iterator = client.k.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().a()
                        }
                    }
                }

                if (registerEntry.f() == c_2.a_2.REGISTERED) {
                    val tempFid = registerEntry.b
                    synchronized(client) {
                        client.j = tempFid
                    }
                }

                if (registerEntry.f() == c_2.a_2.REGISTER_ERROR) {
                    client.g(h_2())
                } else if (registerEntry.c == c_2.a_2.NOT_GENERATED || registerEntry.c == c_2.a_2.ATTEMPT_MIGRATION) {
                    client.g(
                        IOException(
                            "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."
                        )
                    )
                } else {
                    client.h(registerEntry)
                }
            }

            else -> {
                val s = target as SubMonthFragment
                if (s.viewModel.active.value == false) {
                    s.viewModel.active.value = true
                }
            }
        }
    }
}
