/*
 * Draws a five-star rating as a row of sprites, where each slot shows either a highlighted star or
 * a dark star. The constructor loads both star images from one atlas and builds five sprites of
 * each kind. setRating stores the value and reruns layoutStars, which attaches the right sprite at
 * each slot and resizes the node to fit the full row.
 */
package com.milarix.launcherframework.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.nodes.UISprite;

import java.util.ArrayList;

/**
 * 评分星级显示的节点
 */
public class StarRatingView extends UINode {

    private ArrayList<UISprite> highlightStars;
    private ArrayList<UISprite> darkStars;
    private static final int MAX_RATING = 5;

    /**
     * Gap between neighbouring stars, in density-independent units.
     */
    private static final float starSpacing = 3 * Gdx.graphics.getDensity();

    /**
     * Slots below this index are highlighted. A rating of 0 shows five dark stars, and any value
     * above 5 shows all five highlighted, because the loop stops at MAX_RATING.
     */
    private int rating = 0;//默认为0

    public StarRatingView() {
        highlightStars = new ArrayList<UISprite>(MAX_RATING);
        darkStars = new ArrayList<UISprite>(MAX_RATING);

        AtlasRegion heighLightStarRegion = AtlasResources.findRegion("star.atlas",
                "heigh_light_star");

        AtlasRegion darkStarRegion = AtlasResources.findRegion("star.atlas",
                "dark_star");

        UISprite heighLightStar0 = new UISprite(heighLightStarRegion);
        UISprite heighLightStar1 = new UISprite(heighLightStarRegion);
        UISprite heighLightStar2 = new UISprite(heighLightStarRegion);
        UISprite heighLightStar3 = new UISprite(heighLightStarRegion);
        UISprite heighLightStar4 = new UISprite(heighLightStarRegion);

        highlightStars.add(heighLightStar0);
        highlightStars.add(heighLightStar1);
        highlightStars.add(heighLightStar2);
        highlightStars.add(heighLightStar3);
        highlightStars.add(heighLightStar4);

        UISprite darkStar0 = new UISprite(darkStarRegion);
        UISprite darkStar1 = new UISprite(darkStarRegion);
        UISprite darkStar2 = new UISprite(darkStarRegion);
        UISprite darkStar3 = new UISprite(darkStarRegion);
        UISprite darkStar4 = new UISprite(darkStarRegion);

        darkStars.add(darkStar0);
        darkStars.add(darkStar1);
        darkStars.add(darkStar2);
        darkStars.add(darkStar3);
        darkStars.add(darkStar4);

        layoutStars();
    }


    /**
     * 设置star评分
     *
     * @param rating, 只能为0-5
     */
    public void setRating(int rating) {
        this.rating = rating;
        layoutStars();
    }

    /**
     * Each slot's centre is at w/2 + (w + spacing) * i. With 20-wide stars and a spacing of 3,
     * slot 2 sits at x = 10 + 23 * 2 = 56.
     */
    private void layoutStars() {

        for (int i = 0; i < MAX_RATING; i++) {
            if (i < rating) {
                UISprite heigh = highlightStars.get(i);
                // Detaching first lets the same sprite be re-added on every call.
                heigh.removeFromParent();
                addChild(heigh);

                heigh.setPosition(heigh.getWidth() / 2 + (heigh.getWidth() + starSpacing) * i,
                        heigh.getHeight() / 2);

            } else {
                UISprite dark = darkStars.get(i);
                dark.removeFromParent();
                addChild(dark);

                dark.setPosition(dark.getWidth() / 2 + (dark.getWidth() + starSpacing) * i,
                        dark.getHeight() / 2);
            }
        }

        // The node's size comes from the first highlight sprite, so it always spans all five slots
        // whatever the rating: 20 * 5 + 3 * 4 = 112 wide in the example above.
        UISprite markStar = highlightStars.get(0);
        setSize(markStar.getWidth() * MAX_RATING + starSpacing * (MAX_RATING - 1), markStar.getHeight());
    }
}
