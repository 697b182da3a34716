// Stand-in for the game's block step sound (the class of pb.h and pb.k); called members only.
package unnamed;

public class StepSound {
}
