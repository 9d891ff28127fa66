/*
 * Pairs each link style with an int code, Voice 0 and Video 1; cast maps 0 to Voice and every
 * other code to Video.
 */
package com.talnero.livesdk;

public enum LinkStyle {

    Voice(0),Video(1);

    LinkStyle(int style){
        this.style = style;
    }

    int style;

    public int styleInt(){
        return style;
    }

    public LinkStyle cast(int style){
        if(style == 0){
            return Voice;
        }else{
            return Video;
        }
    }
}
