/*
 * Set on StepService through setStepListener; the service holds only one listener at a time.
 */
package modules.common.app.step.listener;

/**
 * Receives today's step count from StepService each time it changes.
 */
public interface StepCountListener {
    void onStepChanged(int steps);
}
