package com.norratix.car.insurance.chrisbrown;

/**
 * The singer's profile: MukaSoundcloud started with no "title", so it shows the page for the
 * singer's name alone.
 */
public class MukaProfilPenyanyi extends MukaSoundcloud {
}
