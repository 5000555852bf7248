/*
 * Achievement for using the novice hero skill, with its rules given as two HTML lines. The public
 * constructor takes its id from Treasure.getNextId.
 */
package com.me.Roll.Game.Acheivement;

import com.me.Roll.Game.Treasure.Treasure;

import java.util.Vector;

public class Acheivement_SkillsToPayTheBills extends Acheivement
{

    /** For libGDX Json, which makes each saved achievement through a no-arg constructor. */
    private Acheivement_SkillsToPayTheBills()
    {
        // This gives id 0 and a null name, and setName accepts null, so toString returns null
        // until a name is set.
        super( 0, null );
    }

    public Acheivement_SkillsToPayTheBills(String name)
    {
        super( Treasure.getNextId(), name );
    }

    @Override
    Vector<String> getAcheivementRulesString()
    {
        Vector<String> vString = new Vector<String>();

        // The red italic quote line comes before the black line that states the requirement.
        vString.add( "<html><body><font color = red><i>Marion, come over here and hit this young man with your broom!</i></font></body></html>" );
        vString.add( "<html><body><font color = black>Use your novice hero skill.</font></body></html>" );

        return vString;
    }

}
