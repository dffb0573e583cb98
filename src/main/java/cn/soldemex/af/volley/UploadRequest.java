/*
 * Builds a multipart/form-data body from the fields and files queued by addParams and
 * addBitmapBody, then leaves response parsing to GsonRequest. The index-aligned lists mNames and
 * mValues keep the parts in the order they were added. Each getBody call walks them once, writing
 * each part's header and then its text or the file's bytes. As it reads file bytes it reports
 * progress to the listener. Parts must be added before Volley asks for the body, since getBody
 * reads the lists as they are at that moment.
 */
package cn.soldemex.af.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data request: plain fields and files, written in the order they were added.
 * The response is parsed like any GsonRequest. The progress listener hears how many file bytes
 * have been read into the body; it is called on the network thread.
 */
public class UploadRequest<T> extends GsonRequest<T> {

    /**
     * Called after each buffer of file bytes is copied: transferred and total count file bytes
     * only, summed over all files, and percent is transferred*100/total truncated.
     */
    public interface OnProgressListener {
        void onProgress(long transferred, long total, int percent);
    }

    /**
     * Named in getBodyContentType and written before every part and at the end, so both uses must
     * see this same text.
     */
    private static final String BOUNDARY = "----AfUploadBoundary7d83a1e2";
    private static final String CRLF = "\r\n";

    /**
     * Index i of mNames goes with index i of mValues; both add methods grow the two lists
     * together.
     */
    private final List<String> mNames = new ArrayList<>();
    // a String for a plain field, a File for a file part
    private final List<Object> mValues = new ArrayList<>();
    private OnProgressListener mProgressListener;

    public UploadRequest(int method, String url, Response.Listener<T> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public void setOnProgressListener(OnProgressListener l) {
        mProgressListener = l;
    }

    public void addParams(String name, String value) {
        mNames.add(name);
        // A null value is stored as an empty string, so the field is still sent, empty, and
        // getBody's String cast never meets null.
        mValues.add(value == null ? "" : value);
    }

    /**
     * Adds an image file; its content type is guessed from the file name.
     */
    public void addBitmapBody(String name, File file) {
        mNames.add(name);
        // Only the File is kept; it is opened and read when getBody runs, so it must still exist
        // and be readable then.
        mValues.add(file);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // File sizes are summed before writing so progress has a denominator; plain fields add
        // nothing to it.
        long total = 0;
        for (Object v : mValues) {
            if (v instanceof File) {
                total += ((File) v).length();
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long done = 0;
        try {
            for (int i = 0; i < mNames.size(); i++) {
                Object v = mValues.get(i);
                // Each part opens with --boundary and a Content-Disposition line naming the field;
                // a file part adds filename and Content-Type, and two CRLFs always end the header.
                StringBuilder head = new StringBuilder("--").append(BOUNDARY).append(CRLF)
                        .append("Content-Disposition: form-data; name=\"").append(mNames.get(i));
                if (v instanceof File) {
                    File f = (File) v;
                    // Guessed from the name's extension; when nothing matches, the part is sent as
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    head.append("\"; filename=\"").append(f.getName()).append('"').append(CRLF)
                            .append("Content-Type: ")
                            .append(type == null ? "application/octet-stream" : type);
                } else {
                    head.append('"');
                }
                head.append(CRLF).append(CRLF);
                // Headers and text values use the request's params encoding, so non-ASCII names
                // and values are written in it.
                out.write(head.toString().getBytes(getParamsEncoding()));
                if (v instanceof File) {
                    InputStream in = new FileInputStream((File) v);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        // Each getBody call reads the files again from the start. Example: one
                        // 20000-byte file read in 8192-byte chunks gives 8192/40, 16384/81 and
                        // 20000/100.
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (mProgressListener != null) {
                                mProgressListener.onProgress(done, total,
                                        (int) (done * 100 / total));
                            }
                        }
                    } finally {
                        // Closed in finally so a failed read does not leave the file open.
                        in.close();
                    }
                } else {
                    out.write(((String) v).getBytes(getParamsEncoding()));
                }
                // This CRLF ends the part's content before the next boundary line.
                out.write(CRLF.getBytes());
            }
            // The closing boundary carries a trailing -- and ends the body.
            out.write(("--" + BOUNDARY + "--" + CRLF).getBytes());
        } catch (IOException e) {
            // Wrapped because AuthFailureError is the only checked exception getBody may throw.
            throw new AuthFailureError("can't read upload body", e);
        }
        return out.toByteArray();
    }
}
