/*
 * Feeds a list or grid with game thumbnails: the thumb URLs are copied out of the Game list once
 * in the constructor, and getView loads the URL for each position into the ImageView with id
 * thumb, reusing recycled rows.
 */
package com.weltatra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Game> games;
    private String[] images;
    private int layout;

    public ImageAdapter(Context ctx, List<Game> games, int layout) {
        this.games = games;
        this.layout = layout;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Captured once, so later changes to the games list do not change the count or images
        // until a new adapter is built.
        images = getImages();
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView already carries its ViewHolder tag, so findViewById runs only when a
     * row is newly inflated.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        if (convertView == null) {
            view = inflater.inflate(layout, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.thumb);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Ion loads images[position] asynchronously into the reused ImageView.
        Ion.with(holder.imageView).load(images[position]);

        return view;
    }

    public String[] getImages() {
        String[] thumbs = new String[games.size()];

        for (int i = 0; i < games.size(); i++) {
            thumbs[i] = games.get(i).thumb;
        }

        return thumbs;
    }

    public class ViewHolder {
        ImageView imageView;
    }
}
