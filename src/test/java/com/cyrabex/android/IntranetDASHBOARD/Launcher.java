package com.cyrabex.android.IntranetDASHBOARD;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app on its host, Robolectric: starts the replacement intranet server, then
 * SplashActivity as a launcher would, and prints the screen it reaches with that screen's visible
 * text; the screen is saved as target/start-<screen>.png. Run with
 * mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends ServerTest
{
    @Test
    public void start() throws Exception
    {
        Activity screen = startFromSplash();
        waitFor(() -> true);
        String name = screen.getClass().getSimpleName();
        System.out.println("Intranet URL: " + server.getDomainUrl());
        System.out.println("Screen: " + name);
        StringBuilder text = new StringBuilder();
        visibleText(screen.getWindow().getDecorView(), text);
        System.out.print(text);

        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start-" + name + ".png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-" + name + ".png");
    }

    /** The texts and hints of the shown text views, one a line. */
    static void visibleText(View view, StringBuilder out)
    {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
        {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0)
                out.append("  ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                visibleText(((ViewGroup) view).getChildAt(i), out);
    }
}
