/*
 * Supplies the fixed content for the periodic notifications. GAMES_NAMES and GAMES_IMAGES are
 * parallel arrays: index i in one describes the same game as index i in the other.
 * NotificationService draws one random index and reads both arrays with it. Both arrays currently
 * hold 25 entries, and any edit must keep their lengths and order matched. "Tetra" and "Get Fit"
 * each appear twice, which gives each of them a 2 in 25 chance of being drawn instead of 1 in 25.
 */
package com.weltatra;

public class NotificationData 
{
	public static String[] GAMES_NAMES = {
		"2 Ways",
		"Icy Roller",
		"Another Line",
		"Circle Pond",
		"Catch The Apple",
		"Fly With Rope",
		"Pick Crafter",
		"The Ring",
		"Tetra",
		"Bubble Shooter Saga",
		"Touch And Catch",
		"Jump And Bounce",
		"Candy Rain 2",
		"2020 Tetra",
		"Do Not Crash",
		"Fists Of Frenzy",
		"Make It Rain",
		"Fly Or Die",
		"Get Fit",
		"Circle Circus",
		"2020 Reloaded",
		"Bridge Hero 2",
		"Tetra",
		"Get Fit",
		"Hexa Fever"
	};
	
	public static String[] GAMES_IMAGES = {
		"https://cdn.games.example/assets/games/2-ways/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/icy-roller/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/another-line/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/circle-pond/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/catch-the-apple/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/fly-with-rope/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/pick-crafter/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/the-ring/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/tetra/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/bubble-shooter-saga/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/touch-and-catch/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/jump-and-bounce/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/candy-rain-2/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/2020-tetra/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/do-not-crash/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/fists-of-frenzy/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/make-it-rain/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/fly-or-die/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/get-fit/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/circle-circus/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/2020-reloaded/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/bridge-hero-2/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/tetra/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/get-fit/teaser@2x.jpg",
		"https://cdn.games.example/assets/games/hexa-fever/teaser@2x.jpg"
	};
}
