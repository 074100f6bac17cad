package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import baobao.donghua.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Grid cells for Fragment1: one per map, showing its "titles" and the picture at its "images"
 * address. The picture is fetched and decoded off the main thread; the cell shows
 * R.drawable.placeholder until it arrives, and keeps it when the picture can't be had.
 */
public class ImageGridAdapter extends BaseAdapter {

    private static final ExecutorService loader = Executors.newFixedThreadPool(4);

    private final Context context;
    private final ArrayList<HashMap> list;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageGridAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        HashMap map = list.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText((String) map.get("titles"));
        ImageView image = convertView.findViewById(R.id.image);
        String url = (String) map.get("images");
        // The grid asks for the same cell again on every layout: only a new address starts a load.
        if (!url.equals(image.getTag())) {
            image.setTag(url);
            image.setImageResource(R.drawable.placeholder);
            load(image, url);
        }
        return convertView;
    }

    private void load(ImageView image, String url) {
        loader.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
            if (bitmap == null) {
                return;
            }
            // A recycled cell may show another address by now.
            mainHandler.post(() -> {
                if (url.equals(image.getTag())) {
                    image.setImageBitmap(bitmap);
                }
            });
        });
    }
}
