package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.r_2;

import com.google.android.material.internal.ThemeEnforcement;

import j2.ResAttr;
import j2.ResStyle;
import j2.ResStyleable;

import b3.MaterialThemeOverlay;
import p2.MaterialColors;
import w2.MaterialResources;

public class MaterialCheckBox extends r_2 {

  private static final int defStyleRes = ResStyle.Widget_CheckBox;
  /**
   * Rows are the four enabled/checked combinations. The color array in
   * getMaterialThemeColorsTintList is indexed in this same order, so reordering rows here remaps
   * the colors.
   */
  private static final int[][] checkedStates =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
  private ColorStateList tintList;
  private boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, ResAttr.checkboxStyle);
  }

  public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    // The overlay wraps the context before super. Context is then re-read from getContext() so the
    // attributes below resolve against the wrapped theme.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
    context = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            ResStyleable.MaterialCheckBox,
            defStyleAttr,
            defStyleRes);
    if (a.hasValue(ResStyleable.MaterialCheckBox_buttonTint)) {
      androidx.core.widget.c_2.c(
          this, MaterialResources.getColorStateList(context, a, ResStyleable.MaterialCheckBox_buttonTint));
    }
    useMaterialThemeColors = a.getBoolean(ResStyleable.MaterialCheckBox_useMaterialThemeColors, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached, so later theme changes do not rebuild it.
    if (tintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, ResAttr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, ResAttr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, ResAttr.colorSurface);
      int[] enabled = new int[checkedStates.length];
      // Checked and enabled uses the activated color at full opacity. Unchecked and enabled uses
      // on-surface at 54%. Both disabled states use on-surface at 38%. Each is layered over the
      // surface color.
      enabled[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
      enabled[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      enabled[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      enabled[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      tintList = new ColorStateList(checkedStates, enabled);
    }
    return tintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The constructor only stores the flag, so the theme list is first built and applied here.
    if (useMaterialThemeColors && androidx.core.widget.c_2.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      androidx.core.widget.c_2.c(this, getMaterialThemeColorsTintList());
    } else {
      androidx.core.widget.c_2.c(this, null);
    }
  }
}
