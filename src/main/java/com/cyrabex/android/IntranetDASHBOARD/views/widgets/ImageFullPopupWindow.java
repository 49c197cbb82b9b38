/*
 * Shows an image full screen in a zoomable PhotoView inside a PopupWindow, with a close button and
 * a backdrop taken from the image. The constructor does all the work. Given a ready bitmap, it
 * sets the backdrop and image at once. Otherwise it shows an indeterminate spinner and has Glide
 * fetch imageUrl as a bitmap, and the listener fills in the backdrop and image when the bitmap
 * arrives. On Jelly Bean and later the backdrop is black for URLs containing "png" or "gif" and a
 * blurred copy otherwise, while older devices use onPalette; in the Glide branch the popup also
 * shows itself centered.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatImageButton;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.utils.GlideApp;
import com.cyrabex.android.IntranetDASHBOARD.utils.PalleteConstant;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import uk.co.senab.photoview.PhotoView;

public class ImageFullPopupWindow extends PopupWindow {

    Context m_context;
    View view;
    PhotoView m_photoView;
    /**
     * Direct parent of the photo view; the black or blurred backdrop is set here, whereas
     * onPalette paints one level higher.
     */
    ViewGroup m_parent;
    ProgressBar m_loading;

    private static ImageFullPopupWindow instance;

    public ImageFullPopupWindow(final Context context, int position, View anchorVIew, final String imageUrl, Bitmap imageBitmap)
    {
        // The content view is inflated with a null root, so the layout's root params are dropped
        // and the popup itself is sized MATCH_PARENT in both directions.
        super(((LayoutInflater)context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popup_images_full, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // setElevation exists only from Lollipop, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(5.0f);

        m_context = context;

        view = getContentView();

        final AppCompatImageButton m_closeBtn = view.findViewById(R.id.ib_close);

        setOutsideTouchable(true);
        // Being focusable lets the popup take key input such as Back, besides the close button.
        setFocusable(true);
        m_closeBtn.setOnClickListener(v -> dismiss());

        m_photoView = view.findViewById(R.id.iv_photoview);
        m_loading = view.findViewById(R.id.loading);

        // Allows pinch zoom up to six times the fitted size.
        m_photoView.setMaximumScale(6);

        m_parent = (ViewGroup)m_photoView.getParent();

        //if image bitmap is already available
        if(imageBitmap != null)
        {
            m_loading.setVisibility(View.GONE);

            //setting the background of the popup with either a blurred copy of the image or a solid color
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                // Any URL with "png" or "gif" anywhere in it, for example
                // ".../photo.png?size=large", gets a plain black backdrop instead of a blur.
                if(imageUrl.contains("png") || imageUrl.contains("gif"))
                {
                    m_parent.setBackgroundColor(Color.BLACK);
                }

                else
                {
                    // Scaling to 50x50 first means the blur works on 2,500 pixels whatever the
                    // source size; the drawable is then stretched across the parent.
                    m_parent.setBackground(new BitmapDrawable(m_context.getResources(),
                            PalleteConstant.fastblur(Bitmap.createScaledBitmap(imageBitmap, 50, 50, true))));
                }
            }

            else
            {
                // Palette.generate runs synchronously here, on the thread building the popup.
                Palette palette = Palette.from(imageBitmap).generate();
                onPalette(palette);
            }


            m_photoView.setImageBitmap(imageBitmap);

        }

        //a fresh call is required
        else
        {
            m_loading.setIndeterminate(true);
            m_loading.setVisibility(View.VISIBLE);

            // Loads imageUrl as a Bitmap, shows no_image on failure and caches both source and
            // decoded result on disk; into(m_photoView) makes the photo view the target.
            GlideApp
                .with(context)
                .asBitmap()
                .load(imageUrl)
                .error(R.drawable.no_image)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the spinner stops animating and gets a light gray background,
                        // but it stays visible.
                        m_loading.setIndeterminate(false);
                        m_loading.setBackgroundColor(Color.LTGRAY);
                        // Returning false lets Glide go on and put the no_image error drawable
                        // into the photo view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        //setting the background of the popup with either a blurred copy of the image or a solid color
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        {
                            if(imageUrl.contains("png") || imageUrl.contains("gif"))
                            {
                                m_parent.setBackgroundColor(Color.BLACK);
                            }

                            else
                            {
                                m_parent.setBackground(new BitmapDrawable(m_context.getResources(),
                                        PalleteConstant.fastblur(Bitmap.createScaledBitmap(resource, 50, 50, true))));
                            }
                        }

                        else
                        {
                            Palette palette = Palette.from(resource).generate();
                            onPalette(palette);
                        }

                        // Sets the bitmap directly; returning false below also lets Glide deliver
                        // it to the photo view target.
                        m_photoView.setImageBitmap(resource);
                        m_loading.setVisibility(View.GONE);

                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(m_photoView);

            // The anchor only supplies the window; Gravity.CENTER with zero offsets centers the
            // full-screen popup.
            showAtLocation(anchorVIew, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Paints the photo view's grandparent with the palette's dark vibrant color, falling back to
     * gray when the palette has none; a null palette leaves the background unchanged.
     */
    public void onPalette(Palette palette) {
        if (null != palette) {
            ViewGroup parent = (ViewGroup) m_photoView.getParent().getParent();
            parent.setBackgroundColor(palette.getDarkVibrantColor(Color.GRAY));
        }
    }
}
