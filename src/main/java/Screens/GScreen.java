/*
 * Wraps a scene2d Stage, built on the FitViewport it is given, as a libGDX Screen that subclasses
 * extend by overriding Act and Draw. Each render calls Act and then Draw. resize stores the window
 * size so that show can apply it again when the screen comes back. show also sends input to the
 * stage. dispose clears every actor and then disposes the stage.
 */
package Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class GScreen implements Screen {
    private Stage stage;
    /**
     * Both hold the latest size passed to resize and stay 0 until the first resize.
     */
    private int lastWidth;
    private int lastHeight;
    /**
     * When false, Draw leaves the colour buffer alone so that a subclass can paint a background
     * first and then call super.Draw.
     */
    private boolean clear = true;

    public GScreen(FitViewport viewport){
        stage = new Stage(viewport);
    }
    public void SetClear(boolean clear){
        this.clear = clear;
    }
    private void delete(){
        for (Actor actor: stage.getActors()) {
            if (actor != null){
               actor.clear();
            }
        }
        if (stage != null){
            stage.dispose();
        }
    }
    public Stage GetStage(){
        return stage;
    }
    public void AddActor(Actor a){
        stage.addActor(a);
    }
    public FitViewport GetView(){
        return (FitViewport) stage.getViewport();
    }
    public OrthographicCamera GetCamera(){
        return (OrthographicCamera) stage.getCamera();
    }

    @Override
    public void render(float delta) {
        // Act runs first so the camera and actors are up to date before the frame is drawn.
        Act(delta);
        Draw( delta);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width,height,true);
        lastWidth = width;
        lastHeight = height;
    }

    @Override
    public void show() {
        // The true argument re-centres the camera on the viewport.
        stage.getViewport().update(lastWidth,lastHeight,true);
        stage.getViewport().getCamera().update();
        Gdx.input.setInputProcessor(stage);
    }
    public void Act(float delta){
        stage.getViewport().getCamera().update();
        stage.act(delta);
    }
    public void Draw(float delta){
        if(clear) Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        delete();
    }
    public void ClearScr(){
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
