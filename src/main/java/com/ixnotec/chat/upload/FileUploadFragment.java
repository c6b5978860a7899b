package com.ixnotec.chat.upload;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.ErrorUtil;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.logger.NLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the customer pick a file, uploads it to the upload server and sends its link in the chat.
 */
public class FileUploadFragment extends Fragment {
    public static final String TAG = FileUploadFragment.class.getSimpleName();
    private static final String UPLOAD_PATH = "/upload";

    private final ActivityResultLauncher<String> picker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::upload);

    public static FileUploadFragment getInstance(Bundle args) {
        FileUploadFragment fragment = new FileUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            picker.launch("*/*");
        }
    }

    private void upload(Uri uri) {
        if (uri == null) {
            close();
            return;
        }
        final byte[] content;
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            content = out.toByteArray();
        } catch (IOException | NullPointerException e) {
            NLog.e("file upload: " + e.getMessage());
            close();
            return;
        }
        final String type = requireContext().getContentResolver().getType(uri);
        final NuanMessaging messaging = NuanMessaging.getInstance();
        StringRequest request = new StringRequest(Request.Method.POST, messaging.getFileUploadURL() + UPLOAD_PATH,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String body) {
                        try {
                            messaging.sendFileUploadMessage(new JSONObject(body).getString("url"), null, null);
                        } catch (JSONException e) {
                            NLog.e("file upload: " + e.getMessage());
                        }
                        close();
                    }
                }, error -> {
                    ErrorUtil.fireErrorListener(error, null);
                    close();
                }) {
            @Override
            public byte[] getBody() {
                return content;
            }

            @Override
            public String getBodyContentType() {
                return type != null ? type : "application/octet-stream";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + messaging.getAccessToken());
                headers.put("engagementID", String.valueOf(messaging.getEngagementID()));
                return headers;
            }
        };
        messaging.getRequestQueue().add(request);
    }

    private void close() {
        if (isAdded()) {
            if (getActivity() instanceof FileUploadActivity) {
                getActivity().finish();
            } else {
                getParentFragmentManager().popBackStack();
            }
        }
    }
}
