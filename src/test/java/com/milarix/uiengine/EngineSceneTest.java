/*
 * Drives the UI engine end to end under Robolectric with native graphics. Each test builds nodes,
 * adds them to the EngineRule's scene and runs frames through engine.frame(). It then checks scene
 * order, coordinates, GL draw counts, text textures, blurred pixels, file lookup or keyboard
 * input. Typed text flows from the activity's UIAndroidEditText into the focused TextFieldLabel,
 * after a main-looper idle has let focus settle. The Stage is released after every test.
 */
package com.milarix.uiengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.files.FileHandle;
import com.milarix.uiengine.backends.android.UIAndroidEditText;
import com.milarix.uiengine.graphics.SpriteBatch;
import com.milarix.uiengine.graphics.filter.UIBlurColorFilter;
import com.milarix.uiengine.nodes.ModelNode;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.Stage;
import com.milarix.uiengine.utils.FileManager;
import com.milarix.uiengine.utils.FileResolver;
import com.milarix.uiengine.utils.FileUtils;
import com.milarix.uiengine.utils.IMEDispatcher;
import com.milarix.uiengine.utils.UIFileUtils;
import com.milarix.uiengine.widgets.textlabels.TextFieldLabel;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import gl.NoopGL20;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineSceneTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own EngineRule
     * with its own activity, scene and frame driver.
     */
    private final EngineRule engine = new EngineRule();

    @After
    public void tearDown() {
        // Stage keeps static state, and other tests reach it through Stage.getInstance. Releasing
        // it here keeps one test's nodes out of the next.
        Stage.release();
    }

    private static Texture texture(int width, int height) {
        // Only the size matters to these tests, since the pixels are never set. The Texture
        // uploads the pixmap when it is built, so the pixmap can be disposed straight after.
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return texture;
    }

    @Test
    public void sceneOfSpriteLabelsAndModelIsUpdatedAndDrawnEachFrame() {
        Sprite sprite = new Sprite(texture(64, 32));
        sprite.setPosition(100, 100);
        TextLabel label = new TextLabel("Hello", 24);
        TextFieldLabel field = new TextFieldLabel("Search", "Helvetica", 20);
        ModelNode model = new ModelNode(100, 100, 100, Gdx.files.classpath("com/milarix/uiengine/box.obj"),
                texture(8, 8), false);
        engine.scene.addChild(sprite);
        engine.scene.addChild(label);
        engine.scene.addChild(field);
        engine.scene.addChild(model);
        final List<Float> steps = new ArrayList<>();
        // The anonymous Action records every progress value it is given, so the list size counts
        // how many frames advanced it.
        sprite.runAction(new com.milarix.uiengine.actions.base.Action(1) {
            @Override
            public void update(float t) {
                steps.add(t);
            }
        });

        // NoopGL20.draws is a static counter, so only its growth across these two frames is
        // checked.
        long draws = NoopGL20.draws;
        engine.frame();
        engine.frame();

        // One update per frame: two frames give two entries.
        assertEquals(2, steps.size());
        // each frame draws the sprite, the label and the field (a flush for each texture) and the model
        assertTrue("frames drew through GL", NoopGL20.draws - draws >= 8);
        assertEquals(1, Gdx.graphics.getFrameId());
    }

    @Test
    public void transformsAnchorsAndSpaceConversions() {
        Node parent = new Node();
        parent.setSize(200, 100);
        parent.setAnchorPoint(0.5f, 0.5f);
        parent.setPosition(300, 400);
        Node child = new Node();
        child.setSize(20, 10);
        child.setPosition(10, 20);
        parent.addChild(child);
        engine.scene.addChild(parent);

        // the parent's anchor (its centre) sits at 300,400, so its lower-left corner is at 200,350
        assertArrayEquals(new float[] {200, 350}, parent.convertToWorldSpace(0, 0), 1e-3f);
        // A child's position is measured from its parent's lower-left corner. With the child's own
        // anchor at its corner, 200 + 10 and 350 + 20 give 210,370.
        assertArrayEquals(new float[] {210, 370}, child.convertToWorldSpace(0, 0), 1e-3f);
        // The reverse mapping: 215 - 210 and 377 - 370.
        assertArrayEquals(new float[] {5, 7}, child.convertToNodeSpace(215, 377), 1e-3f);
        // The child spans x 210 to 230 and y 370 to 380, so 229 is inside and 231 is just past the
        // right edge.
        assertTrue(child.isPointInside(229, 379));
        assertFalse(child.isPointInside(231, 379));

        // scaled by 2 and turned a quarter about the anchor
        parent.setScale(2);
        parent.setRotation(90);
        // Local 0,0 lies 100,50 left of and below the anchor, which doubles to -200,-100. The
        // quarter turn maps an offset x,y to -y,x, giving 100,-200 from 300,400, which is 400,200.
        assertArrayEquals(new float[] {400, 200}, parent.convertToWorldSpace(0, 0), 1e-3f);
        // Undoing it: 360,220 is 60,-180 from the anchor. Turned back that is -180,-60, halved it
        // is -90,-30, and adding the anchor's local 100,50 gives 10,20.
        assertArrayEquals(new float[] {10, 20}, parent.convertToNodeSpace(360, 220), 1e-3f);

        // when the anchor is ignored the position places the lower-left corner
        parent.setScale(1);
        parent.setRotation(0);
        parent.ignoreAnchorPointForPosition(true);
        assertArrayEquals(new float[] {300, 400}, parent.convertToWorldSpace(0, 0), 1e-3f);
        // window space counts y down from the top of the 800-pixel surface
        assertArrayEquals(new float[] {300, 400}, parent.convertToWindowSpace(0, 0), 1e-3f);
        parent.setPosition(300, 500);
        // Moving up 100 in stage space moves 100 down the window's y: 800 - 500 = 300.
        assertArrayEquals(new float[] {300, 300}, parent.convertToWindowSpace(0, 0), 1e-3f);
    }

    @Test
    public void visibilityAndZOrderDecideWhatIsDrawnAndInWhichOrder() {
        // Each named node appends its name when rendered, so the list records the draw order.
        final List<String> drawn = new ArrayList<>();
        Node a = named("a", drawn), b = named("b", drawn), c = named("c", drawn), hidden = named("hidden", drawn);
        engine.scene.addChild(a, 2);
        engine.scene.addChild(b, -1);
        engine.scene.addChild(c, 0);
        engine.scene.addChild(hidden, 1);
        hidden.setVisible(false);
        // A child of a hidden node must not be drawn either.
        hidden.addChild(named("under hidden", drawn));
        // Changing the z order after adding moves c from 0 to 5, past a at 2.
        c.setZOrder(5);

        engine.frame();

        // Nodes are drawn in rising z: b at -1, a at 2, c at 5. hidden at 1 and its child are
        // skipped.
        assertEquals(List.of("b", "a", "c"), drawn);
        // The child list itself is kept sorted by z, hidden nodes included: b, hidden, a, c, which
        // puts c at index 3.
        assertEquals(c, engine.scene.getChildAt(3));
    }

    private static Node named(final String name, final List<String> drawn) {
        return new Node() {
            @Override
            public void onRender(SpriteBatch batch) {
                drawn.add(name);
            }
        };
    }

    @Test
    public void textLabelTextureHasTheSizeOfItsText() {
        TextLabel label = new TextLabel("Hello world", "Helvetica", 30);
        // A Paint with the same typeface and size yields the expected texture sizes.
        Paint paint = new Paint();
        paint.setTypeface(Typeface.create("Helvetica", Typeface.NORMAL));
        paint.setTextSize(30);
        Paint.FontMetrics fm = paint.getFontMetrics();

        assertEquals((int) Math.ceil(paint.measureText("Hello world")), label.getTexture().getWidth());
        // Ascent is negative, so descent - ascent is the full line height, rounded up.
        assertEquals((int) Math.ceil(fm.descent - fm.ascent), label.getTexture().getHeight());
        // The node takes its width from its texture.
        assertEquals(label.getTexture().getWidth(), label.getWidth(), 0);

        Texture first = label.getTexture();
        // New text renders a new texture sized to that text.
        label.setText("Hello world, again");
        assertEquals((int) Math.ceil(paint.measureText("Hello world, again")), (int) label.getWidth());
        // the label's old text texture is gone from GL once it holds the new one
        assertEquals(0, first.getTextureObjectHandle());
        assertTrue(label.getTexture().getTextureObjectHandle() != 0);
        // a constrained width wraps the text onto more lines
        TextLabel wrapped = new TextLabel("Hello world, again", "Helvetica", 30, 100, 0);
        // The texture is as wide as the constraint, not as wide as the measured text.
        assertEquals(100, wrapped.getTexture().getWidth());
        // The height must cover at least two lines, with one pixel allowed for rounding.
        assertTrue(wrapped.getHeight() >= 2 * (fm.descent - fm.ascent) - 1);
    }

    @Test
    public void blurSpreadsAPixelEvenlyOverItsRadiusAcrossAndDown() {
        Pixmap pixmap = new Pixmap(5, 5, Pixmap.Format.RGBA8888);
        pixmap.setColor(0, 0, 0, 1);
        pixmap.fill();
        // A single bright pixel at 2,2 on opaque black; radius 1 blurs each pixel over a 3 x 3
        // window.
        pixmap.drawPixel(2, 2, 0xffffffff);
        new UIBlurColorFilter(1).apply(pixmap);
        // 255 spread over a 3 x 3 window: 255 / 3 across, then / 3 down
        assertEquals(28, pixmap.getPixel(1, 1) >>> 24);
        // The diagonal neighbour on the other side gets the same share, so the spread is
        // symmetric.
        assertEquals(28, pixmap.getPixel(3, 3) >>> 24);
        // 0,0 is two pixels from the bright one, outside radius 1, so it stays black.
        assertEquals(0, pixmap.getPixel(0, 0) >>> 24);
        // the edge averages only the pixels that exist
        assertEquals(255, pixmap.getPixel(0, 4) & 0xff);
    }

    @Test
    public void filesAreFoundAlongTheSearchPaths() throws Exception {
        // The file sits only in the second search path, under the activity's files directory.
        File venus = new File(engine.activity.getFilesDir(), "venus");
        venus.mkdirs();
        Files.write(new File(venus, "hotseat.xml").toPath(), "<hotseat/>".getBytes());
        // Search paths are tried in order; theme comes first but holds no hotseat.xml.
        FileUtils.getInstance().setSearchPaths(new ArrayList<>(List.of("theme", "venus")));

        FileHandle found = FileManager.getInstance().getFileHandle("hotseat.xml");
        assertEquals("<hotseat/>", found.readString());
        // The root path is the first search path with a trailing slash, even though the file came
        // from the second.
        assertEquals("theme/", UIFileUtils.getInstance().getRootPath());
        // a name no search path holds stays an internal (asset) name
        assertEquals(com.badlogic.gdx.Files.FileType.Internal, FileResolver.getInstance().resolve("none.xml").type());
        assertEquals("none.xml", FileResolver.getInstance().resolve("none.xml").path());
    }

    @Test
    public void typingIntoTheEditTextReachesTheFocusedTextField() {
        // The activity owns this one edit text, and every field takes its input from it.
        UIAndroidEditText editText = engine.activity.editText();
        TextFieldLabel field = new TextFieldLabel("City", "Helvetica", 20);
        TextFieldLabel other = new TextFieldLabel("Other", "Helvetica", 20);
        engine.scene.addChild(field);
        engine.scene.addChild(other);
        assertTrue(field.requestFocus());
        // Focus reaches the edit text through the main looper, so the looper is run before
        // checking it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editText.hasFocus());

        editText.append("Ber");
        editText.append("lin");
        // The frame carries the typed text over to the field; only the focused one changes.
        engine.frame();
        assertEquals("Berlin", field.getText());
        assertEquals("", other.getText());

        // Removing index 5, the final n of Berlin, removes it from the field too.
        editText.getText().delete(5, 6);
        engine.frame();
        assertEquals("Berli", field.getText());
        // typing stops at the field's length limit
        field.setMaxLength(6);
        // The edit text now holds Berlinxy, but the field takes characters only up to 6: Berlin.
        editText.append("nxy");
        engine.frame();
        assertEquals("Berlin", field.getText());
        // Deleting the edit text's last character, the y, still takes one off the field, so Berlin
        // becomes Berli.
        editText.getText().delete(7, 8);
        engine.frame();
        assertEquals("Berli", field.getText());

        // the keyboard's done key commits: the field loses the focus and later typing goes nowhere
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        engine.frame();
        assertEquals("Berli", field.getText());
        // The done key already took the focus away, so resigning again returns false.
        assertFalse(field.resignFocus());
        // With no field focused, this x reaches neither field.
        editText.append("x");
        engine.frame();
        assertEquals("Berli", field.getText());

        // focusing a field shows what it holds, and typing goes on from there
        assertTrue(other.requestFocus());
        shadowOf(Looper.getMainLooper()).idle();
        editText.append("A");
        engine.frame();
        assertEquals("A", other.getText());
        assertTrue(field.requestFocus());
        shadowOf(Looper.getMainLooper()).idle();
        // On focus the edit text is loaded with the field's text, so it holds Berli rather than A
        // or the x typed with no focus.
        assertEquals("Berli", editText.getText().toString());
        // Index 4 is the final i.
        editText.getText().delete(4, 5);
        engine.frame();
        assertEquals("Berl", field.getText());
        // The other field keeps its own text.
        assertEquals("A", other.getText());
    }

    @Test
    public void typingAfterTheFocusedTextFieldIsDisposedGoesNowhere() {
        UIAndroidEditText editText = engine.activity.editText();
        TextFieldLabel field = new TextFieldLabel("City", "Helvetica", 20);
        engine.scene.addChild(field);
        assertTrue(field.requestFocus());
        shadowOf(Looper.getMainLooper()).idle();
        editText.append("Ber");
        engine.frame();
        assertEquals("Ber", field.getText());

        // After the focused field is disposed, IMEDispatcher no longer holds anything typed, not
        // even the new x.
        field.dispose();
        editText.append("x");
        engine.frame();
        assertEquals("", IMEDispatcher.getInstance().getTypedText());
    }
}
