/*
 * Names StepService as the partner that this service starts and binds through AliveBaseService.
 */
package cn.soldemex.af.demo.keepAlive.service;

import android.app.Service;

import cn.soldemex.af.demo.keepAlive.AliveBaseService;
import cn.soldemex.af.demo.step.StepService;

/**
 * 守护服务：与计步服务互相绑定，一方被杀时另一方把它重新拉起
 */
public class GuardService extends AliveBaseService {

    @Override
    protected Class<? extends Service> getRelevanceClass() {
        return StepService.class;
    }
}
