package com.weldelia.kiddosinsupermarket;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

// One HTTP request: httputils2service runs it and raises JobDone(job) on the target module.
public class httpjob {
    private BA ba;
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    /**
     * Null until _download creates it.
     */
    _okhttprequest _req;
    // The response body; httputils2service fills it before JobDone.
    byte[] _body;

    // The pending request: the address and the headers to send.
    public static class _okhttprequest {
        String url;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }
    }

    public String _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
        ba = _ba;
        _jobname = _name;
        _target = _targetmodule;
        return "";
    }

    // The request is sent later, so the caller may still set headers after this call.
    public String _download(String _link) throws Exception {
        _req = new _okhttprequest();
        _req.url = _link;
        // Queued on httputils2service, which is started if it is not running; SubmitJob runs after
        // the current code returns.
        Common.CallSubDelayed2(ba, httputils2service.getObject(), "SubmitJob", this);
        return "";
    }

    public _okhttprequest _getrequest() throws Exception {
        return _req;
    }

    public String _getstring() throws Exception {
        // Bytes are read as UTF-8 whatever charset the server names. Only meaningful after JobDone
        // has set _body.
        return new String(_body, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        // decodeByteArray returns null for bytes that are not an image it can decode.
        Bitmap bitmap = BitmapFactory.decodeByteArray(_body, 0, _body.length);
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bitmap);
    }

    public String _release() throws Exception {
        // After this, _getstring and _getbitmap no longer have a body to read.
        _body = null;
        return "";
    }
}
