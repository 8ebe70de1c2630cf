// Stand-in for AMap's search SDK (com.amap.api.services.help): input tips for typed text. The
// answer comes on the main looper, right after requestInputtipsAsyn, with code 1000. For keyword k
// in city c it is four tips: c+k+"路", k+"广场", k+"大厦" (each with an address in c and a point
// near 30.27, 120.15) and k itself as a keyword suggestion with no point. An empty keyword gives
// an empty list.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String k = query.keyword;
        String c = query.city;
        if (!k.isEmpty()) {
            tips.add(new Tip(c + k + "路", c + k + "路1号", new LatLonPoint(30.271, 120.151)));
            tips.add(new Tip(k + "广场", c + k + "路8号", new LatLonPoint(30.275, 120.158)));
            tips.add(new Tip(k + "大厦", c + k + "路21号", new LatLonPoint(30.262, 120.143)));
            tips.add(new Tip(k, "", null));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rcode);
    }
}
