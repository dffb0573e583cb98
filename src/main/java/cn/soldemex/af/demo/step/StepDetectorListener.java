package cn.soldemex.af.demo.step;

/**
 * 计步回调：numSteps 为 DefaultStepDetector.CONST_REPAIRFLAG 时是一次补步
 */
public interface StepDetectorListener {
    void stepDetected(long numSteps);
}
