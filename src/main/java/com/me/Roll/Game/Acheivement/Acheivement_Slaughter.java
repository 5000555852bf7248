/*
 * Achievement for killing 3 or more monsters on one level with one party member. Its rules are two
 * HTML lines, and the public constructor draws its id from Treasure.getNextId.
 */
package com.me.Roll.Game.Acheivement;

import com.me.Roll.Game.Treasure.Treasure;

import java.util.Vector;

public class Acheivement_Slaughter extends Acheivement
{

    /** For libGDX Json, which makes each saved achievement through a no-arg constructor. */
    private Acheivement_Slaughter()
    {
        // This gives id 0 and a null name, so getName and toString return null until setName is
        // called.
        super( 0, null );
    }

    public Acheivement_Slaughter(String name)
    {
        super( Treasure.getNextId(), name );
    }

    @Override
    Vector<String> getAcheivementRulesString()
    {
        Vector<String> vString = new Vector<String>();

        vString.add( "<html><body><font color = red><i>I'm from buenos aires and I say 'kill 'em all'.</i></font></body></html>" );
        vString.add( "<html><body><font color = black>Kill 3 or more monsters on one level with one party member.</font></body></html>" );

        return vString;
    }

}
