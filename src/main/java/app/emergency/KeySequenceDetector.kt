/*
 * Detects an emergency-close gesture of four back-key long presses and then calls the supplied
 * action. Key down and key up record times, each long press moves a step counter on, and the
 * release after the fourth long press decides the result. Any other key resets everything.
 */
package app.emergency

import android.view.KeyEvent

import java.util.Date

class KeySequenceDetector(
    private var logger: (String) -> Unit,
    private var emergencyCloseAction: () -> Unit
) : KeyEventListener() {

    private var step = 0
    private var downTime: Long? = null
    private var upTime: Long? = null

    private fun resetSteps() {
        step = 0
        downTime = null
        upTime = null

        logger("Steps cleared")
    }

    private fun checkSequence() {
        when (step) {
            0 -> {
                step++

                logger("Step 1")
            }
            1 -> {
                step++
                logger("Step 2")
            }
            2 -> {
                downTime?.also { d ->
                    if (upTime != null && (d - upTime!!) > 5000) {
                        step++

                        logger("Step 3")
                        return
                    }
                }

                resetSteps()
            }
            3 -> {
                downTime?.also { d ->
                    if (upTime != null) {
                        step++

                        logger("Step 4")
                        return
                    }
                }
                resetSteps()
            }
            4 -> {
                downTime?.also { d ->
                    upTime?.also { upTime ->
                        val diff = upTime - d

                        // This step is reached from onKeyUp, so diff is how long the fourth press
                        // was held. A press held from 20,000 to 26,000 gives 6000 and closes; a
                        // 7000 ms hold logs the times and resets.
                        if (5001 <= diff && 6999 >= diff) {
                            logger("Step 5")
                            emergencyCloseAction.invoke()
                            return
                        } else {
                            val lastUp = Date(upTime)
                            val lastDown = Date(d)

                            logger("lastUp $lastUp   lastDown $lastDown  diff $diff")
                        }
                    }
                }
                resetSteps()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if ((event?.repeatCount ?: 0) == 0) { // the key's repeats while it is held keep the time it went down
                    downTime = System.currentTimeMillis()
                }
            }
            else -> {
                // Pressing any other key breaks the sequence and starts it over.
                resetSteps()
            }
        }
    }

    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                checkSequence()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?) {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                upTime = System.currentTimeMillis()

                // Only the release after the fourth long press is checked; earlier releases just
                // record their time.
                if (step == 4) {
                    checkSequence()
                }
            }
            else -> {
                resetSteps()
            }
        }
    }
}
