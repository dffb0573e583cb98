/*
 * Extends PlayService so that it requests a video list when created and installs it as the
 * playlist. On success the list is stored, passed to setPlayList, and an Update_MusicList event is
 * posted on the default EventBus for listeners; on failure the error is shown as a toast.
 */
package com.cyretro.musicdemo.service;

import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_GetVideoList;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_Video;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_VideoList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.volley.RestError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Service_MusicReq extends PlayService {

    protected List<Entity_Video> musicList;

    protected Control_GetVideoList controlGetVideoList;
    @Override
    public void onCreate() {
        // The list request is issued before super.onCreate() runs.
        getMusicList();
        super.onCreate();
    }

    private void getMusicList() {

        // The controller and its listener are built once and reused on later calls.
        if (controlGetVideoList == null){
            controlGetVideoList = new Control_GetVideoList(new CommController.CommReqListener<Entity_VideoList>() {
                @Override
                public void onReqSuccess(int requestCode, Entity_VideoList result) {
                    // A null result or list leaves the current playlist unchanged and posts no
                    // event.
                    if (result != null && result.getList() != null){
                        musicList = result.getList();
                        setPlayList(musicList);
                        EventBus.getDefault().post(new Event_Update(Event_Update.Update_MusicList));
                    }
                }

                @Override
                public void onReqFailure(int requestCode, RestError error) {
                    VolleyUtils.toastError(Service_MusicReq.this,error);
                }
            });
        }
        controlGetVideoList.loadData("0");
    }




}
