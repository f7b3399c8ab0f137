// Stand-in for Banner 1.x (com.youth.banner): page switch animations (the stand-in switches pages without one).
package com.youth.banner;

public class Transformer {

    public static final Transformer Default = new Transformer();
}
