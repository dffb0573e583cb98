/*
 * Opens one shared Session on step.db mapping StepInfo, on first use, with the application
 * context; synchronized so two first calls at once still create only one Session.
 */
package cn.soldemex.af.demo.step;

import cn.soldemex.af.demo.MyApplication;
import cn.soldemex.aorm.Session;

/**
 * 步数数据库（step.db）的存取入口
 */
public class StepContentProvider {
    private static Session session;

    public static synchronized Session getSession() {
        if (session == null) {
            session = new Session(MyApplication.getContext(), "step.db", StepInfo.class);
        }
        return session;
    }
}
