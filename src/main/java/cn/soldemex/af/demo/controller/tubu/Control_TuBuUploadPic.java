/*
 * Posts a picture upload to app/userPicture/uploadPic through the plain CommController path. The
 * file, the caption and the current user id are placed on a BasePostRequest subclass. Unlike
 * Control_TuBuFileupload, this path reports no progress and returns an untyped Object result.
 */
package cn.soldemex.af.demo.controller.tubu;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

import java.io.File;

public class Control_TuBuUploadPic extends CommController<Object> {

    public Control_TuBuUploadPic(CommReqListener<Object> listener) {
        super(listener);
    }

    public void loadReq(File file, String content) {
        TuBuIndexRequest request = new TuBuIndexRequest();
        request.member_id = AppConfig.getUid();
        request.content = content;
        request.file = file;
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/userPicture/uploadPic";
    }

    public static class TuBuIndexRequest extends BasePostRequest {

        public String member_id;
        public String content;

        public File file;
    }
}
