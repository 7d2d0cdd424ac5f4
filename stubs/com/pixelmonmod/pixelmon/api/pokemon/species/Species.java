// Stand-in for Pixelmon's species: its name and whether its default form is tagged legendary.
package com.pixelmonmod.pixelmon.api.pokemon.species;

public record Species(String getName, Form getDefaultForm) {
    public Species(String name, boolean legendary) {
        this(name, new Form(new Tags(legendary)));
    }

    public record Form(Tags getTags) {
    }

    public record Tags(boolean isLegendary) {
    }
}
