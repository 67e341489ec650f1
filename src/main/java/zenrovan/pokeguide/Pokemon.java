/*
 * Holds one Pokémon's 28 text columns and lets Android copy it through a Parcel, so a list of them
 * can travel in fragment arguments and saved state. Values come in either through the 28-argument
 * constructor, in the column order MainActivity reads from each line, or through CREATOR, which
 * calls the Parcel constructor and so readFromParcel. writeToParcel and readFromParcel walk the
 * same field sequence, and the getters only hand the stored strings back. Adding a column means
 * changing the field list, the constructor, both Parcel methods and MainActivity's f[] indices
 * together.
 */
package zenrovan.pokeguide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Pokémon, one line of pokemons.txt, passed between fragments in a Bundle. Every field is a
 * String, numbers included, and an empty one means the data has none.
 */
public class Pokemon implements Parcelable {

    /**
     * Android looks up this public static field by name when a Parcel holding Pokemon objects is
     * read back, for example the DATA list in fragment arguments after the activity is recreated;
     * without it unparcelling fails.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Pokemon createFromParcel(Parcel in) {
            // Each record is rebuilt from the parcel's current read position, so records written
            // one after another come back in the same sequence.
            return new Pokemon(in);
        }

        public Pokemon[] newArray(int size) {
            // Gives an array of the requested length for the Parcel to fill; every slot is null
            // until then.
            return new Pokemon[size];
        }
    };

    /**
     * Declared in the column order of a pokemons.txt line: index 0 is the French name and 1 the
     * English name. PV is at 7 with its EV value at 8, and each later stat is followed by its EV,
     * ending with EVspeed at 18. The last field, competencesCTPokemon, is at 27.
     */
    private String namePokemonFr, namePokemonEn, capturePokemon, happyBasePokemon, heightPokemon, weightPokemon, hatchingEggPokemon, PV, EVPV, attack, EVattack, defense, EVdefense, attackSPE, EVattackSPE, defenseSPE, EVdefenseSPE, speed, EVspeed, localisationPokemon, preEv, preEvLvl, ev, evLvl, compatiblePokemon, competencesPokemon, lvlCompetencesPokemon, competencesCTPokemon;

    /**
     * Stores each argument as given, with no parsing or checks, so an empty column stays an empty
     * string. MainActivity passes f[0] to f[27], so a line with fewer than 28 fields fails there
     * with an index error before this runs.
     */
    public Pokemon(String namePokemonFr, String namePokemonEn, String capturePokemon, String happyBasePokemon, String heightPokemon, String weightPokemon, String hatchingEggPokemon, String PV, String EVPV, String attack, String EVattack, String defense, String EVdefense, String attackSPE, String EVattackSPE, String defenseSPE, String EVdefenseSPE, String speed, String EVspeed, String localisationPokemon, String preEv, String preEvLvl, String ev, String evLvl, String compatiblePokemon, String competencesPokemon, String lvlCompetencesPokemon, String competencesCTPokemon) {
        this.namePokemonFr = namePokemonFr;
        this.namePokemonEn = namePokemonEn;
        this.capturePokemon = capturePokemon;
        this.happyBasePokemon = happyBasePokemon;
        this.heightPokemon = heightPokemon;
        this.weightPokemon = weightPokemon;
        this.hatchingEggPokemon = hatchingEggPokemon;
        this.PV = PV;
        this.EVPV = EVPV;
        this.attack = attack;
        this.EVattack = EVattack;
        this.defense = defense;
        this.EVdefense = EVdefense;
        this.attackSPE = attackSPE;
        this.EVattackSPE = EVattackSPE;
        this.defenseSPE = defenseSPE;
        this.EVdefenseSPE = EVdefenseSPE;
        this.speed = speed;
        this.EVspeed = EVspeed;
        this.localisationPokemon = localisationPokemon;
        this.preEv = preEv;
        this.preEvLvl = preEvLvl;
        this.ev = ev;
        this.evLvl = evLvl;
        this.compatiblePokemon = compatiblePokemon;
        this.competencesPokemon = competencesPokemon;
        this.lvlCompetencesPokemon = lvlCompetencesPokemon;
        this.competencesCTPokemon = competencesCTPokemon;
    }

    /**
     * Only reached through CREATOR; every field gets its value from readFromParcel.
     */
    public Pokemon(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The getters return the stored strings as they are, so a column that was empty in the data
     * comes back as an empty string, not null, even after a Parcel round trip.
     */
    public String getNamePokemonFr() {
        return namePokemonFr;
    }

    public String getNamePokemonEn() {
        return namePokemonEn;
    }

    public String getCapturePokemon() {
        return capturePokemon;
    }

    public String getHappyBasePokemon() {
        return happyBasePokemon;
    }

    public String getHeightPokemon() {
        return heightPokemon;
    }

    public String getWeightPokemon() {
        return weightPokemon;
    }

    public String getHatchingEggPokemon() {
        return hatchingEggPokemon;
    }

    public String getPV() {
        return PV;
    }

    public String getEVPV() {
        return EVPV;
    }

    public String getAttack() {
        return attack;
    }

    public String getEVattack() {
        return EVattack;
    }

    public String getDefense() {
        return defense;
    }

    public String getEVdefense() {
        return EVdefense;
    }

    public String getAttackSPE() {
        return attackSPE;
    }

    public String getEVattackSPE() {
        return EVattackSPE;
    }

    public String getDefenseSPE() {
        return defenseSPE;
    }

    public String getEVdefenseSPE() {
        return EVdefenseSPE;
    }

    public String getSpeed() {
        return speed;
    }

    public String getEVspeed() {
        return EVspeed;
    }

    public String getLocalisationPokemon() {
        return localisationPokemon;
    }

    public String getPreEv() {
        return preEv;
    }

    public String getPreEvLvl() {
        return preEvLvl;
    }

    public String getEv() {
        return ev;
    }

    public String getEvLvl() {
        return evLvl;
    }

    public String getCompatiblePokemon() {
        return compatiblePokemon;
    }

    public String getCompetencesPokemon() {
        return competencesPokemon;
    }

    public String getLvlCompetencesPokemon() {
        return lvlCompetencesPokemon;
    }

    public String getCompetencesCTPokemon() {
        return competencesCTPokemon;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    /**
     * The write order must match readFromParcel field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null field is written as null and comes back as null from readString, while an empty
        // string comes back empty, so the two stay distinct across a round trip.
        parcel.writeString(namePokemonFr);
        parcel.writeString(namePokemonEn);
        parcel.writeString(capturePokemon);
        parcel.writeString(happyBasePokemon);
        parcel.writeString(heightPokemon);
        parcel.writeString(weightPokemon);
        parcel.writeString(hatchingEggPokemon);
        parcel.writeString(PV);
        parcel.writeString(EVPV);
        parcel.writeString(attack);
        parcel.writeString(EVattack);
        parcel.writeString(defense);
        parcel.writeString(EVdefense);
        parcel.writeString(attackSPE);
        parcel.writeString(EVattackSPE);
        parcel.writeString(defenseSPE);
        parcel.writeString(EVdefenseSPE);
        parcel.writeString(speed);
        parcel.writeString(EVspeed);
        parcel.writeString(localisationPokemon);
        parcel.writeString(preEv);
        parcel.writeString(preEvLvl);
        parcel.writeString(ev);
        parcel.writeString(evLvl);
        parcel.writeString(compatiblePokemon);
        parcel.writeString(competencesPokemon);
        parcel.writeString(lvlCompetencesPokemon);
        parcel.writeString(competencesCTPokemon);
    }

    /**
     * Because every value is a String, a swapped or missing line here would not throw; it would
     * silently shift values into the wrong fields.
     */
    private void readFromParcel(Parcel parcel) {
        namePokemonFr = parcel.readString();
        namePokemonEn = parcel.readString();
        capturePokemon = parcel.readString();
        happyBasePokemon = parcel.readString();
        heightPokemon = parcel.readString();
        weightPokemon = parcel.readString();
        hatchingEggPokemon = parcel.readString();
        PV = parcel.readString();
        EVPV = parcel.readString();
        attack = parcel.readString();
        EVattack = parcel.readString();
        defense = parcel.readString();
        EVdefense = parcel.readString();
        attackSPE = parcel.readString();
        EVattackSPE = parcel.readString();
        defenseSPE = parcel.readString();
        EVdefenseSPE = parcel.readString();
        speed = parcel.readString();
        EVspeed = parcel.readString();
        localisationPokemon = parcel.readString();
        preEv = parcel.readString();
        preEvLvl = parcel.readString();
        ev = parcel.readString();
        evLvl = parcel.readString();
        compatiblePokemon = parcel.readString();
        competencesPokemon = parcel.readString();
        lvlCompetencesPokemon = parcel.readString();
        competencesCTPokemon = parcel.readString();
    }
}
