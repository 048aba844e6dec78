/*
 * Looks up fixed integer resource ids in the Robolectric application's Resources and asserts the
 * entry name or type each one has, so the literal ids used in the app keep matching its R
 * resources.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {

    /** The numbers the code writes as literals resolve to the resources R$*.java name. */
    @Test
    public void literalNumbersResolveToTheirNamedResources() {
        // getResourceEntryName and getResourceTypeName throw Resources.NotFoundException for an id
        // that is not defined, so an unknown literal fails the test instead of passing quietly.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // PrivateSettingActivity: getString(2131427748)
        assertEquals("activity_private_setting_success", res.getResourceEntryName(2131427748));
        // The next id is checked for its type only, so any string entry satisfies it.
        assertEquals("string", res.getResourceTypeName(2131427748));
        // BaseBean.parseResponse: getString(2131427950)
        assertEquals("string", res.getResourceTypeName(2131427950));
        // ChatFaceListener: getStringArray(2131165199)
        assertEquals("custom_list_oper", res.getResourceEntryName(2131165199));
        // AddAnswerRequest: overridePendingTransition(2130968588, 2130968589)
        assertEquals("anim", res.getResourceTypeName(2130968588));
        // PrivateSettingActivity / WebBrowseActivity: findViewById(2131296275)
        assertEquals("title_view", res.getResourceEntryName(2131296275));
        // Ties the literal to the R.id.title_view constant itself, not only to some resource that
        // carries that name.
        assertEquals(R.id.title_view, 2131296275);
    }
}
