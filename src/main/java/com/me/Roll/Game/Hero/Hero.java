/*
 * Holds the state every hero shares: identity, textures, level (NOVICE or EXPERT), experience,
 * score, achievements and one-shot flags for the novice and expert speciality and ultimate.
 * Subclasses supply the four do*Action methods and the rule text. In the subclasses shown, each
 * action runs only while its matching used flag is false, acts on the Dungeon, then sets that
 * flag. The flags then stay set until resetValuesToBase clears them. The passive toggles are plain
 * flags that subclasses set, such as the half goblin's speciality.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.Roll.Game.Acheivement.Acheivement;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums;

import java.util.Vector;

public abstract class Hero {
/**
 * 
 * 
 * Note: Every hero has a Ultimate Function  & a Speciality Function
 */

	public static int		NOVICE								= 1;
	public static int		EXPERT								= 2;
	
	public static int		XP_LIMIT_FOR_LEVEL_UP				= 1;
	
	public static int		PALADIN_KEY							= 1;
	public static int		OCCULTIST_KEY							= 2;
	public static int		ENCHANTRESS_KEY						= 3;
	
	public static int		HALFGOBLIN_KEY						= 4;
	public static int		KNIGHT_KEY							= 5;
	public static int		MERCENARY_KEY						= 6;
	public static int		MINSTREL_KEY						= 7;
	public static int		SPELLSWORD_KEY						= 8;

	/**
	 * Selectors for getSpecialAbilityRulesStringForLevel: BOTH asks for the speciality line and
	 * the ultimate line together, and any other value yields an empty vector in the subclasses
	 * shown.
	 */
	public static int HERO_FUNCTION_SPECIALITY = 1;
	public static int HERO_FUNCTION_ULTIMATE = 2;
	public static int HERO_FUNCTION_BOTH = 3;
	
	MemberEnums.MonsterMember	currRole;
	
	
	
	private int	sourceLevel;
	/**
	 * addAcheivement keeps this list unique by case-insensitive name, but getAcheivements hands
	 * out this same vector, so adding to it directly skips that check.
	 */
	Vector<Acheivement>	vAcheivements	= new Vector<Acheivement>();
	int	xp						= 0;
	int	dungeonLevel			= 0;
	
	
	
	
	/**
	 * Membership is tested by identity in isMonsterRollInPreferredEnemyList; nothing in this class
	 * adds to it.
	 */
	Vector<MemberEnums.MonsterMember> vPreferredEnemies = new Vector<MemberEnums.MonsterMember>();
	
	
	Vector<MemberEnums.PartyMember> vPreferredClass = new Vector<MemberEnums.PartyMember>();
	
	
	
	
	
	
	/**
	 * The subclasses test these used flags before acting and set them afterwards, so each ability
	 * fires once until resetValuesToBase clears all four.
	 */
	private boolean	bNovice_ultimateUsed					= false;
	boolean	bNovice_specialityUsed					= false;
	/**
	 * Counts only speciality uses that changed something; resetValuesToBase does not clear the two
	 * counts.
	 */
	int iNovice_SpecialityUseCount = 0;
	
	private boolean	bExpert_ultimateUsed					= false;
	boolean	bExpert_specialityUsed					= false;
	int iExpert_SpecialityUseCount = 0;
	
	
	//======== Speciality & Ultimate can be Passive or Active....
	boolean bNoviceSpecialityPassiveToggle = false;
	boolean bNoviceUltimatePassiveToggle = false;
	
	boolean bExpertSpecialityPassiveToggle = false;
	boolean bExpertUltimatePassiveToggle = false;
	
	
	
	
	

	public  boolean	bSetBigVersion = false;
	public  boolean	bUltimateClicked = false;
	
	
	int							id;
	String						name;
	String						classNameNovice;
	String						classNameExpert;
	Texture						icon;
	Texture						iconDown;
	Texture						iconSel;
	TextureRegion				iconBig;
	
	private int	score;
	
	


	// ================= CONSTRUCTOR ================================

	public Hero(int id, String name, String classNameNovice, String classNameExpert, int sourceLevel, Texture icon, TextureRegion iconBig, Texture iconDown, Texture iconSel) {
		// xp and score start at zero, and sourceLevel is set through its setter.
		this.id = id;
		this.xp = 0;
		this.name = name;
		this.classNameNovice = classNameNovice;
		this.classNameExpert = classNameExpert;
		this.setSourceLevel(sourceLevel);
		this.icon = icon;
		this.iconDown = iconDown;
		this.iconSel = iconSel;
		this.iconBig = iconBig;
		
		this.score = 0;
	}

	

	/**
	 * Returns the hero to NOVICE with zero xp and score and clears the four used flags; use
	 * counts, passive toggles, achievements and dungeonLevel keep their values.
	 */
	public void resetValuesToBase() {
		
		xp = 0;
		setSourceLevel(NOVICE);
		score = 0;
		
		setbExpert_ultimateUsed(false);
		setbNovice_ultimateUsed(false);
		
		setbNovice_specialityUsed(false);
		setbExpert_specialityUsed(false);
	}

	
	
	public void setBigIconMode(){
		bSetBigVersion = true;
	}
	public void setNormalIconMode(){
		bSetBigVersion = false;
	}
	public Texture getIcon(){
		return icon;
	}
	public Texture getIconDown(){
		return iconDown;
	}
	public Texture getIconSel(){
		return iconSel;
	}
	public TextureRegion getIconBig(){
		return iconBig;
	}
	
	@Override
	public String toString() {
		String retString = "";

		// Any level other than NOVICE takes the expert branch, e.g. name "Brave" with sourceLevel
		// 2 on an Enchantress gives "Brave the Beguiler".
		if (sourceLevel == Hero.NOVICE) {
			retString = name + " the " + getNoviceClassName();
		} else {
			retString = name + " the " + getExpertClassName();
		}
		return retString;
	}



	public String getName() {
		return name;
	}
	
	

	public String getNoviceClassName() {
		return classNameNovice;
	}

	public String getExpertClassName() {
		return classNameExpert;
	}
	

	
	public void setScore(int x){score = x;}
	public int getScore() {	return score;}
	
	
	public void setDungeonLevel(int level) {
		this.dungeonLevel = level;
	}
	
	public int getDungeonLevel() {
		return dungeonLevel;
	}
	
	

	public int getXP() {
		return xp;
	}
	
	/**
	 * The amount is added as given, with no check against XP_LIMIT_FOR_LEVEL_UP and no change of
	 * level here.
	 */
	public void addExperience(int earnedXP) {
		xp += earnedXP;
	}
	
	public int getID() {
		return id;
	}

	
	
	
	/**
	 * Same value as getSourceLevel, which is NOVICE or EXPERT as set by the constructor,
	 * setSourceLevel or resetValuesToBase.
	 */
	public int getLevel() {
		return getSourceLevel();
	}
	
	
	public Vector<Acheivement> getAcheivements() {
		return vAcheivements;
	}
	
	
	/**
	 * Returns true only when the achievement was added; names compare case-insensitively, so
	 * "Slayer" is refused when "slayer" is already held. A null argument or element name would
	 * throw here.
	 */
	public boolean addAcheivement(Acheivement acheivement) {
		boolean bFound = false;
		for (Acheivement element : vAcheivements) {
			if (acheivement.getName().compareToIgnoreCase(element.getName()) == 0) {
				bFound = true;
				break;
			}
		}
		if (!bFound) vAcheivements.add(acheivement);
		return !bFound;
	}
	
	
	public boolean hasUsedNoviceSpeciality() {
		return bNovice_specialityUsed;
	}

	public boolean hasUsedNoviceUltimate() {
		return isbNovice_ultimateUsed();
	}
	
	public boolean hasUsedExpertSpeciality() {
		return bExpert_specialityUsed;
	}

	public boolean hasUsedExpertUltimate() {
		return isbExpert_ultimateUsed();
	}
	
	
	
	
	/**
	 * Implementations act on the dungeon screen for the hero's current tier; callers pick novice
	 * or expert by level.
	 */
	public abstract void doNoviceSpecialityAction(Dungeon dungeonScreen);
	public abstract void doExpertSpecialityAction(Dungeon dungeonScreen);
	
	public abstract void doNoviceUltimateAction(Dungeon dungeonScreen);
	public abstract void doExpertUltimateAction(Dungeon dungeonScreen);
	
	/**
	 * Returns display lines for a level and one of the HERO_FUNCTION_* selectors.
	 */
	public abstract Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction);
	public abstract String getBasicDescriptionString();
	
	
	
	
	
	
	
	/**
	 * Linear scan comparing enum constants by identity; an empty list gives false.
	 */
	public boolean isMonsterRollInPreferredEnemyList(MemberEnums.MonsterMember role) {
		boolean result = false;
		
		for (MemberEnums.MonsterMember element : vPreferredEnemies) {
			if (role==element) {
				result=true;
				break;
			}								
		}
		return result;
	}
	
	/**
	 * Same scan over the preferred party classes.
	 */
	public boolean isPartyRollInPreferredClassList(MemberEnums.PartyMember role) {
		boolean result = false;
		
		for (MemberEnums.PartyMember element : vPreferredClass) {
			if (role==element) {
				result=true;
				break;
			}								
		}
		return result;
	}
	
	
	public boolean isbNoviceSpecialityPassiveToggle() {
		return bNoviceSpecialityPassiveToggle;
	}

	public void setbNoviceSpecialityPassiveToggle(
			boolean bNoviceSpecialityPassiveToggle) {
		this.bNoviceSpecialityPassiveToggle = bNoviceSpecialityPassiveToggle;
	}

	public boolean isbNoviceUltimatePassiveToggle() {
		return bNoviceUltimatePassiveToggle;
	}

	public void setbNoviceUltimatePassiveToggle(boolean bNoviceUltimatePassiveToggle) {
		this.bNoviceUltimatePassiveToggle = bNoviceUltimatePassiveToggle;
	}

	public boolean isbExpertSpecialityPassiveToggle() {
		return bExpertSpecialityPassiveToggle;
	}

	public void setbExpertSpecialityPassiveToggle(
			boolean bExpertSpecialityPassiveToggle) {
		this.bExpertSpecialityPassiveToggle = bExpertSpecialityPassiveToggle;
	}

	public boolean isbExpertUltimatePassiveToggle() {
		return bExpertUltimatePassiveToggle;
	}

	public void setbExpertUltimatePassiveToggle(boolean bExpertUltimatePassiveToggle) {
		this.bExpertUltimatePassiveToggle = bExpertUltimatePassiveToggle;
	}

	public int getSourceLevel() {
		return sourceLevel;
	}

	public void setSourceLevel(int sourceLevel) {
		this.sourceLevel = sourceLevel;
	}

	public boolean isbNovice_ultimateUsed() {
		return bNovice_ultimateUsed;
	}

	public void setbNovice_ultimateUsed(boolean bNovice_ultimateUsed) {
		this.bNovice_ultimateUsed = bNovice_ultimateUsed;
	}
	public boolean isbExpert_ultimateUsed() {
		return bExpert_ultimateUsed;
	}

	public void setbExpert_ultimateUsed(boolean bExpert_ultimateUsed) {
		this.bExpert_ultimateUsed = bExpert_ultimateUsed;
	}

	public boolean isbNovice_specialityUsed() {
		return bNovice_specialityUsed;
	}

	public void setbNovice_specialityUsed(boolean bNovice_specialityUsed) {
		this.bNovice_specialityUsed = bNovice_specialityUsed;
	}

	public boolean isbExpert_specialityUsed() {
		return bExpert_specialityUsed;
	}

	public void setbExpert_specialityUsed(boolean bExpert_specialityUsed) {
		this.bExpert_specialityUsed = bExpert_specialityUsed;
	}
}
