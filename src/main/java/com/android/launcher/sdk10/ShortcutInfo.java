/*
 * Holds one launcher shortcut: the intent it launches, its title, flags copied from ShortcutData,
 * and an icon that is custom, named by an application resource, or fetched from an IconCache.
 * getIcon loads the bitmap lazily from the cache. trimIcon and onAdded release it. writeToValues
 * flattens the item into ContentValues and picks an icon type from customIcon and iconResource.
 * Both copy constructors rebuild the intent with new Intent, so a copy's intent can be changed
 * without touching the source.
 */
package com.android.launcher.sdk10;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

public class ShortcutInfo extends ItemInfo {
    /**
     * The intent used to start the application.
     */
    public Intent intent;

    public boolean restored;

    /**
     * Indicates whether the icon comes from an application's resource (if false)
     * or from a custom Bitmap (if true.)
     */
    public boolean customIcon;

    public boolean usingFallbackIcon = false;

    /**
     * Reference to the shortcut icon as an application's resource.
     */
    public Intent.ShortcutIconResource iconResource;

    public boolean visible;

    public byte itemFlags = 0;

    public String componentKey;

    public long id2;
    
    public CharSequence title;

    /**
     * True when the last cache lookup in getIcon returned the cache's default icon; writeToValues
     * then skips storing the bitmap, and trimIcon keeps it.
     */
    public boolean iconValid;

    protected Bitmap icon;

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public ShortcutInfo() {
        // Type 1 until setActivity switches the item to type 0.
        itemType = 1;
    }

    /**
     * Reloads only when there is no bitmap or it has been recycled, and only icons that are
     * neither custom nor resource-based come from the cache. If the cache result counts as
     * iconValid but IconRegionCache rejects the component and title, null is returned; the shared
     * default bitmap is left to its other users. title must be non-null whenever the intent has a
     * component.
     */
    public Bitmap getIcon(IconCache iconCache) {
        // A bitmap recycled by onAdded counts as missing, so the next call reloads it. Custom and
        // resource icons are never reloaded here and may come back null.
        if (icon == null || icon.isRecycled()) {
            if (!customIcon && iconResource == null) {
                icon = iconCache.getIcon(intent);
                iconValid = iconCache.isDefaultIcon(icon);
                if (iconValid) {
                    ComponentName componentName = getComponent();
                    if (componentName != null) {
                        if (!IconRegionCache.isValid(UIAndroidHelper.getContext(), componentName, title.toString())) {
                            icon = null;
                            iconValid = false;
                        }
                    }
                }
            }
        }
        return icon;
    }

    public ShortcutInfo(ShortcutData info) {
        super(info);
        // No icon is taken from the data and iconResource stays null, so the first getIcon call
        // fills the icon from the cache.
        title = info.title.toString();
        intent = new Intent(info.intent);
        customIcon = false;

        id2 = info.id2;
        visible = info.visible;
        restored = info.restored;
        componentKey = info.componentKey;
        itemFlags = info.itemFlags;
    }

    public ShortcutInfo(ShortcutInfo info) {
        super(info);
        title = info.title.toString();
        intent = new Intent(info.intent);
        // The icon resource is rebuilt field by field, so the copy does not share the source's
        // ShortcutIconResource object. The bitmap on the next line is shared by reference, so
        // recycling one recycles the other's.
        if (info.iconResource != null) {
            iconResource = new Intent.ShortcutIconResource();
            iconResource.packageName = info.iconResource.packageName;
            iconResource.resourceName = info.iconResource.resourceName;
        }
        icon = info.icon;
        customIcon = info.customIcon;
        id2 = info.id2;
        visible = info.visible;
        restored = info.restored;
        componentKey = info.componentKey;
        itemFlags = info.itemFlags;
    }

    public ComponentName getComponent() {
        if (intent != null && intent.getComponent() != null) {
            return intent.getComponent();
        }
        return intent == null ? null : intent.getComponent();
    }

    public void setComponent(ComponentName component) {
        // Creates an empty intent when none exists, so a component can be set on a bare item.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setComponent(component);
    }

    public final void setActivity(ComponentName className, int launchFlags) {
        // Replaces any existing intent with a MAIN/LAUNCHER intent aimed at className.
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);
        itemType = 0;
    }

    @Override
    public void writeToValues(ContentValues values) {
        super.writeToValues(values);
        values.put("title", title != null ? title.toString() : null);
        values.put("intent", intent != null ? intent.toUri(0) : null);
        // Custom icons are stored as type 1 with their bitmap. Other icons are type 0: their
        // bitmap is written only when it is not the cache default, and resource names go along
        // when present. Example: a cache-loaded default icon with no resource writes iconType 0
        // and no bitmap.
        if (customIcon) {
            values.put("iconType", 1);
            putIcon(values, icon);
        } else {
            if (!iconValid) {
                putIcon(values, icon);
            }
            values.put("iconType", 0);
            if (iconResource != null) {
                values.put("iconPackage", iconResource.packageName);
                values.put("iconResource", iconResource.resourceName);
            }
        }
    }

    @Override
    public String toString() {
        return "ShortcutInfo(title=" + title.toString() + ")";
    }

    public void trimIcon(IconCache iconCache) {
        if (icon != null) {
            // Only a cache-loaded, non-default icon with no resource is cleared, and only when
            // retainIcon allows it. The bitmap is not recycled here, and getIcon can fetch it
            // again.
            boolean canRecycle = iconCache.retainIcon(intent);
            if (canRecycle) {
                if (!customIcon && !iconValid && iconResource == null) {
                    icon = null;
                }
            }
        }
    }

    @Override
    public void onAdded() {
        // Custom icons and icons without a resource are recycled and cleared. A non-custom one is
        // refetched by the next getIcon, while a custom one then stays null.
        if (icon != null) {
            if (customIcon || iconResource == null) {
                icon.recycle();
                icon = null;
            }
        }
    }
}
