package cn.soldemex.af.demo.step;

/**
 * Step count posted by StepService over EventBus; the home and event pages show steps. A full
 * event (isReqNet true) also asks the receivers to reload from the network; the lighter events
 * posted between two full ones carry false.
 */
public class StepEvent {
    public long steps;
    public boolean isReqNet;

    public StepEvent(long steps) {
        this(steps, true);
    }

    public StepEvent(long steps, boolean isReqNet) {
        this.steps = steps;
        this.isReqNet = isReqNet;
    }
}
