/*
 * Checks that FolderPolicyFactory maps each folder policy number to its icon class and its
 * open-folder controller class, and that number 0 falls back to the V5 classes. The helpers pass a
 * null first argument and an empty FolderInfo, and compare only the exact runtime class of what is
 * built.
 */
package com.milarix.launcherframework.views.folder.policy;

import static org.junit.Assert.assertEquals;

import com.android.launcher.sdk10.FolderInfo;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.launcherframework.views.folder.V5FolderController;
import com.milarix.launcherframework.views.folder.V5FolderControllerNoTitle;
import com.milarix.launcherframework.views.folder.V5FolderIcon;
import com.milarix.launcherframework.views.folder.V5FolderIconNoTitle;
import com.milarix.launcherframework.views.folder.game.GameFolderIcon;
import com.milarix.launcherframework.views.folder.online.OnlineFolderController;
import com.milarix.launcherframework.views.folder.online.OnlineFolderIcon;
import com.milarix.launcherframework.views.folder.online.OnlineFolderIconNoTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The folder policy, loaded by its class name, picks a folder's icon and open folder by the
 * configurations' policy numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPolicyTest {

    private static Class<?> icon(int policy) {
        // assertEquals on the Class objects means a subclass of the expected icon would not pass.
        return FolderPolicyFactory.createFolderIcon(null, policy, new FolderInfo()).getClass();
    }

    private static Class<?> folder(int policy) {
        // The icon is always built with policy 1, so each controller assertion varies only the
        // number passed to createFolderController.
        FolderIconView icon = FolderPolicyFactory.createFolderIcon(null, 1, new FolderInfo());
        return FolderPolicyFactory.createFolderController(null, icon, policy).getClass();
    }

    @Test
    public void eachPolicyNumberGivesItsIconAndOpenFolderAndAnyOtherTheV5Ones() {
        assertEquals(V5FolderIcon.class, icon(1));
        assertEquals(V5FolderIconNoTitle.class, icon(3));
        assertEquals(OnlineFolderIcon.class, icon(5));
        assertEquals(OnlineFolderIconNoTitle.class, icon(6));
        assertEquals(GameFolderIcon.class, icon(10));
        // 0 is not one of the numbers above, and it yields the same V5 icon as policy 1.
        assertEquals(V5FolderIcon.class, icon(0));

        assertEquals(V5FolderController.class, folder(1));
        assertEquals(V5FolderControllerNoTitle.class, folder(3));
        assertEquals(OnlineFolderController.class, folder(5));
        // no open folder of its own for the no-title online icon
        assertEquals(V5FolderController.class, folder(6));
        // Policy 0 falls back to the V5 controller for the open folder as well.
        assertEquals(V5FolderController.class, folder(0));
    }
}
