package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the ResideMenu library, which the package registry does not serve. It has only the
 * members the app calls: a panel over the activity whose added items stand on the right while it is
 * open; it is hidden while closed, and a tap beside the items closes it.
 */
public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_RIGHT = 1;
    private LinearLayout rightMenu;
    private boolean opened;

    public ResideMenu(Context context) {
        super(context);
        rightMenu = new LinearLayout(context);
        rightMenu.setOrientation(LinearLayout.VERTICAL);
        rightMenu.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Lays the menu over the activity's whole window.
     */
    public void attachToActivity(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        rightMenu.addView(menuItem);
    }

    public void openMenu(int direction) {
        opened = true;
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void closeMenu() {
        opened = false;
        setVisibility(GONE);
    }

    public boolean isOpened() {
        return opened;
    }
}
