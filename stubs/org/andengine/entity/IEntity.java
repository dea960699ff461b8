// Stand-in for AndEngine's IEntity: the entity members that modifiers and handlers drive.
package org.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float x, float y);

    void setScale(float scaleX, float scaleY);

    void setRotation(float rotation);

    void setAlpha(float alpha);
}
